/*
 * Gathers a performance logger's clocks, configuration, executor, name provider and listener,
 * visitor, data-provider and decorator lists, then turns them into a QuickPerformanceLoggerImpl.
 * Callers fill the public lists and the optional fields (listener holder, gatekeepers) before
 * calling build, which hands most values to the logger as Provider lambdas instead of direct
 * references. build also publishes the listener holder through a static field of
 * QuickPerformanceListenersHolderProvider, so that holder is state shared beyond this builder. Any
 * data provider left in the list makes build fail.
 */
package com.facebook.quicklog;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.common.time.SystemClock;
import com.facebook.quicklog.arvr.ArvrQPLDebugTestConfig;
import com.facebook.quicklog.arvr.ArvrQPLNameProvider;
import com.facebook.quicklog.arvr.IOBackgroundExecutor;
import com.facebook.quicklog.constants.QPLClientLibrary;
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;
import com.garsara.Outlined;

import java.util.List;

import javax.inject.Provider;

public final class QuickPerformanceLoggerBuilder {
    public QPLListenersListHolder mListenersListHolder;
    public QuickPerformanceLoggerGKs mQplGKs;
    public final IOBackgroundExecutor mBackgroundExecution;
    public final AwakeTimeSinceBootClock mMonotonicClock;
    public final ArvrQPLNameProvider mNameProvider;
    public final SystemClock mRtClock;
    public final UtilsFactoryAndroid mUtilsFactory;
    public final QPLClientLibrary mClientLibrary;
    public ArvrQPLDebugTestConfig mDebugAndTestConfig;
    public Provider mLoggerProvider;
    public final QPLConfiguration mQplConfiguration;
    public final List<QuickEventListener> mQuickEventListeners;
    public final List<QuickEventVisitor> mEventVisitors;
    public final List<DataProvider<?, ?>> mDataProviders;
    public final List mEventDecorators;

    public QuickPerformanceLoggerBuilder(AwakeTimeSinceBootClock awakeTimeSinceBootClock, SystemClock systemClock, QPLConfiguration qPLConfiguration, ArvrQPLDebugTestConfig arvrQPLDebugTestConfig, ArvrQPLNameProvider arvrQPLNameProvider, IOBackgroundExecutor iOBackgroundExecutor, QPLClientLibrary qPLClientLibrary, UtilsFactoryAndroid utilsFactoryAndroid, Provider provider) {
        // The four collections start empty and are filled by callers through the public fields
        // before build reads them.
        this.mQuickEventListeners = Outlined.newArrayList();
        this.mEventVisitors = Outlined.newArrayList();
        this.mDataProviders = Outlined.newArrayList();
        this.mEventDecorators = Outlined.newArrayList();
        this.mClientLibrary = qPLClientLibrary;
        this.mLoggerProvider = provider;
        this.mQplConfiguration = qPLConfiguration;
        this.mMonotonicClock = awakeTimeSinceBootClock;
        this.mRtClock = systemClock;
        this.mDebugAndTestConfig = arvrQPLDebugTestConfig;
        this.mBackgroundExecution = iOBackgroundExecutor;
        this.mUtilsFactory = utilsFactoryAndroid;
        this.mNameProvider = arvrQPLNameProvider;
    }

    /**
     * Each call creates a new logger from whatever the fields hold at that moment.
     */
    public final QuickPerformanceLoggerImpl build() {
        List<QuickEventListener> list = this.mQuickEventListeners;
        // On first use a holder is created around the listener list; if a holder was assigned or
        // built earlier, the listeners collected here are appended to it instead.
        if (this.mListenersListHolder == null) {
            this.mListenersListHolder = new QPLListenersListHolder(list);
        } else if (!list.isEmpty()) {
            this.mListenersListHolder.addListeners(list.toArray(new QuickEventListener[0]));
        }
        QPLListenersListHolder holder = this.mListenersListHolder;
        // Static assignment: the holder from the most recent build is what every reader of this
        // field sees.
        QuickPerformanceListenersHolderProvider.mQPLListenerListHolder = holder;
        Provider provider = this.mLoggerProvider;
        // These lambdas capture this and read the field each time get() is called, so a later
        // assignment to the non-final mDebugAndTestConfig is visible to the logger.
        Provider configurationProvider = () -> this.mQplConfiguration;
        AwakeTimeSinceBootClock awakeTimeSinceBootClock = this.mMonotonicClock;
        SystemClock systemClock = this.mRtClock;
        Provider debugAndTestConfigProvider = () -> this.mDebugAndTestConfig;
        Provider backgroundExecutionProvider = () -> this.mBackgroundExecution;
        // Captures the local holder, so the logger keeps this exact holder even if
        // mListenersListHolder is replaced afterwards.
        Provider listenersHolderProvider = () -> holder;
        // wrap returns the list object itself, so visitors added to mEventVisitors after build are
        // still seen through this provider.
        Provider eventVisitorsProvider = wrap(this.mEventVisitors);
        // The result is discarded; this call only checks the list and throws if any data provider
        // was added.
        wrapDataProvider(this.mDataProviders.toArray(new DataProvider[0]));
        Provider eventDecoratorsProvider = wrap(this.mEventDecorators);
        // Passed as-is; it stays null unless a caller assigned mQplGKs.
        QuickPerformanceLoggerGKs gks = this.mQplGKs;
        Provider nameProviderProvider = () -> this.mNameProvider;
        // These two providers fill the last two constructor slots and return null on every get().
        Provider emptyProvider = () -> null;
        Provider secondEmptyProvider = () -> null;
        UtilsFactoryAndroid utilsFactory = this.mUtilsFactory;
        QPLClientLibrary clientLibrary = this.mClientLibrary;
        return new QuickPerformanceLoggerImpl(awakeTimeSinceBootClock, systemClock, gks, clientLibrary, utilsFactory, provider, configurationProvider, debugAndTestConfigProvider, backgroundExecutionProvider, listenersHolderProvider, eventVisitorsProvider, eventDecoratorsProvider, nameProviderProvider, emptyProvider, secondEmptyProvider);
    }

    /**
     * The returned provider yields the same object on every get(), with no copy made.
     */
    public static Provider wrap(Object obj) {
        return () -> obj;
    }

    // A non-empty list of data providers is rejected.
    public static void wrapDataProvider(DataProvider... dataProviderArr) {
        if (dataProviderArr != null && dataProviderArr.length != 0) {
            throw Outlined.newNullPointerException("getProviderTypeId");
        }
    }
}
