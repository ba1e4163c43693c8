/*
 * Stand-in for the headset OS's account service (HzAccountManager), which is not available here.
 * It answers from Android's AccountManager: the first account of the type asked for, and the
 * auth token a run has set on it for the scope asked for.
 */
package horizonos.supplement.accountauth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class HzAccountManager {
  private final AccountManager mAccountManager;

  private HzAccountManager(Context context) {
    mAccountManager = AccountManager.get(context);
  }

  public static HzAccountManager getInstance(Context context) {
    return new HzAccountManager(context);
  }

  public Account getDefaultAccountBlocking(String accountType) {
    Account[] accounts = mAccountManager.getAccountsByType(accountType);
    return accounts.length > 0 ? accounts[0] : null;
  }

  public String getTokenBlocking(Account account, String scope, Bundle options, Activity activity) {
    return mAccountManager.peekAuthToken(account, scope);
  }
}
