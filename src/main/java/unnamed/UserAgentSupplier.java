/*
 * Produces a new value on each get, choosing by kind: kind 0 builds a user agent string from the
 * application's package name and the app name cached on an AppSessionState, and any other kind
 * wraps the stored ScanConfig and string in a new PrivateKeyInfo15. The two constructors fill the
 * same two Object fields with different types, so a kind must be paired with the constructor whose
 * types its case casts to.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

/*
 * Supplies the app's user agent, or a PrivateKeyInfo15 for a scan config, depending on the kind.
 */
public final class UserAgentSupplier implements Supplier {
  private final int kind;
  public final Object context;
  public final Object appName;

  @Override
  public final Object get() {
    String versionName;
      switch (this.kind) {
          case 0:
              // Reads through the AppSessionState's memoized appName supplier, so the name is
              // computed once and shared.
              versionName = (String) ((AppSessionState) this.appName).appName.get();
              String packageName = ((Context) this.context).getApplicationContext().getPackageName();
              StringBuilder userAgentBuilder = new StringBuilder(
                      String.valueOf(packageName).length() + 1 + String.valueOf(versionName).length());
              userAgentBuilder.append(packageName).append('/').append(versionName);
              String userAgent = userAgentBuilder.toString();
              String property = System.getProperty("http.agent");
              if (property != null) {
                  // Append the part of the system agent starting at '('.
                  int javaVersion = property.indexOf(40);
                  // indexOf(40) finds '('; an index of 0 or -1 skips the append. Example: package
                  // a.b, version 7 and agent "x/2 (Linux; U)" give "a.b/7 (Linux; U)".
                  if (javaVersion > 0) {
                      String javaVersionSubstring = property.substring(javaVersion);
                      StringBuilder joinBuilder = new StringBuilder(userAgent.length() + 1 + String.valueOf(javaVersionSubstring).length());
                      joinBuilder.append(userAgent).append(' ').append(javaVersionSubstring);
                      return joinBuilder.toString();
                  }
              }
              return userAgent;

          default:
              Object scanConfig = this.context;
              Object appName = this.appName;
              Object defaultValue = PrivateKeyInfo15.DEFAULT;
              versionName = (String) appName;
              return new PrivateKeyInfo15((ScanConfig) scanConfig, versionName);
      }
  }

  public UserAgentSupplier(ScanConfig context, String appName, int kind) {
      this.kind = kind;
      this.context = context;
      this.appName = appName;
  }

  public UserAgentSupplier(AppSessionState appName, Context context, int kind) {
      this.kind = kind;
      this.appName = appName;
      this.context = context;
  }
}
