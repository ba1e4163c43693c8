package com.facebook.quicklog.arvr

import com.facebook.quicklog.BaseQuickPerformanceLoggerGKs

/** The logger's gates on the headset: the base's, all off. */
class ArvrGatekeepers : BaseQuickPerformanceLoggerGKs()
