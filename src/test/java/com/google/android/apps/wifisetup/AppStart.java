package com.google.android.apps.wifisetup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.apps.wifisetup.app.devicebootstrap.BootstrapHub;
import com.google.android.apps.wifisetup.app.setup.SettingsDevice;
import unnamed.DeviceStandIn;

/**
 * README's start command: runs the app in Robolectric, its host here. The real Application from the
 * manifest starts, then the launcher activity (or -Dstart.activity=.app.web.WebViewActivity with
 * -Dstart.extras="url=http://127.0.0.1:8008/;flag:bool=true;count:int=2;next:intent=.app.X;macs:list=a,b",
 * an intent extra naming an activity of the app or an action; "deviceConfiguration:device=Kitchen
 * speaker" starts a device stand-in of that name on a loopback address and passes the DeviceInfo read
 * from it, -Dstart.bonded="Headphones=00:11:22:33:44:55" bonds Bluetooth devices to it), then each
 * activity that the shown one starts (up to -Dstart.hops, default 3). -Dstart.press=wizard_next_button -Dstart.presses=3 clicks
 * that view of the shown activity (an id name, or a comma list: the first the screen has) that many times while a user could (shown, enabled, labelled), letting 60 s pass after each
 * (a disabled one after a tap on the row showing one of -Dstart.pick=bulb-1,bulb-2, a picker's device), and
 * shows each screen it reaches (a wizard's pages); -Dstart.grant=android.permission.ACCESS_FINE_LOCATION
 * (comma-separated) grants permissions first; -Dstart.pref=file/key=value keeps one string in the app's
 * preferences first (data the app kept before). -Dstart.device="Living Room TV" runs a device stand-in,
 * announced once a view was pressed (-Dstart.networks=Upstairs:key,Cafe: the networks around it and
 * the phone); each screen then waits a little for the device's answers. -Dstart.hub=bulb-1=aa:bb:cc:00:00:01,...
 * runs a hub listing those bootstrap devices, found before the activity starts ("entry-point:enum=unnamed.SetupMode.STANDALONE"
 * gives an enum extra, "default-list:hub=bulb-1" the devices of those ids as the app finds them through the hub). What each screen shows goes to target/start/:
 * a PNG drawn by Robolectric's native graphics and the visible texts. Not run by `mvn test` (the name
 * matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    unnamed.AppProcess.begin(); // the app's server: a stand-in on loopback
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    for (String permission : System.getProperty("start.grant", "").split(",")) {
      if (!permission.isEmpty()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }
    String pref = System.getProperty("start.pref", "");
    if (!pref.isEmpty()) {
      RuntimeEnvironment.getApplication().getSharedPreferences(pref.substring(0, pref.indexOf('/')), 0).edit()
          .putString(pref.substring(pref.indexOf('/') + 1, pref.indexOf('=')), pref.substring(pref.indexOf('=') + 1))
          .commit();
    }
    File out = new File(System.getProperty("start.out", "target/start"));
    out.mkdirs();
    Intent intent;
    String name = System.getProperty("start.activity", "");
    if (name.isEmpty()) {
      intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    } else {
      intent = new Intent().setComponent(new ComponentName(pkg, name.startsWith(".") ? pkg + name : name));
      for (String extra : System.getProperty("start.extras", "").split(";")) {
        if (extra.isEmpty()) continue;
        String key = extra.substring(0, extra.indexOf('='));
        String value = extra.substring(extra.indexOf('=') + 1);
        if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        else if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        else if (key.endsWith(":list")) intent.putStringArrayListExtra(key.substring(0, key.length() - 5),
            new java.util.ArrayList<>(java.util.Arrays.asList(value.split(","))));
        else if (key.endsWith(":enum")) intent.putExtra(key.substring(0, key.length() - 5), (java.io.Serializable) Enum.valueOf(
            (Class) Class.forName(value.substring(0, value.lastIndexOf('.'))), value.substring(value.lastIndexOf('.') + 1)));
        else if (key.endsWith(":hub")) continue; // the hub's devices, once it runs (below)
        else if (key.endsWith(":intent")) intent.putExtra(key.substring(0, key.length() - 7), value.startsWith(".")
            ? new Intent().setClassName(pkg, pkg + value) : new Intent(value));
        else intent.putExtra(key, value);
      }
    }
    DeviceStandIn device = null;
    for (String extra : System.getProperty("start.extras", "").split(";")) {
      if (!name.isEmpty() && extra.contains(":device=")) {
        String key = extra.substring(0, extra.indexOf(":device="));
        device = SettingsDevice.start(extra.substring(extra.indexOf('=') + 1));
        for (String bonded : System.getProperty("start.bonded", "").split(",")) {
          if (bonded.contains("=")) device.bond(bonded.substring(0, bonded.indexOf('=')), bonded.substring(bonded.indexOf('=') + 1));
        }
        intent.removeExtra(key + ":device");
        intent.putExtra(key, SettingsDevice.read(device));
      }
    }
    String hubDevices = System.getProperty("start.hub", "");
    DeviceStandIn hub = hubDevices.isEmpty() ? null : BootstrapHub.start(hubDevices);
    for (String extra : System.getProperty("start.extras", "").split(";")) {
      if (hub != null && extra.contains(":hub=")) intent.putParcelableArrayListExtra(extra.substring(0, extra.indexOf(":hub=")),
          BootstrapHub.found(intent, extra.substring(extra.indexOf('=') + 1)));
    }
    final DeviceStandIn standIn = device;
    String deviceName = System.getProperty("start.device", "");
    unnamed.DeviceStandIn announced = deviceName.isEmpty() ? null : new unnamed.DeviceStandIn("4f2a9c1e77d0", deviceName, "a4:77:33:10:20:30");
    if (announced != null) {
      announced.answerSsdp(RuntimeEnvironment.getApplication()); // also found by the setup's SSDP search
      java.util.List<android.net.wifi.ScanResult> seen = new java.util.ArrayList<>();
      for (String network : System.getProperty("start.networks", "").split(",")) {
        if (network.isEmpty()) continue;
        String[] ssidKey = (network + ":").split(":", -1);
        announced.addNetworkInRange(ssidKey[0], ssidKey[1]);
        android.net.wifi.ScanResult result = new android.net.wifi.ScanResult();
        result.SSID = ssidKey[0];
        result.frequency = 2437;
        seen.add(result);
      }
      shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE)).setScanResults(seen);
      shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(true);
    }
    int hops = Integer.getInteger("start.hops", 3);
    for (int step = 1; intent != null && step <= hops + 1; step++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      System.out.println("[start] " + step + ": " + type.getName() + " " + intent.getExtras());
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      if (standIn != null) SettingsDevice.idleUntil(() -> false, 100); // the device answers on other threads
      if (announced != null) {
        // The app is in front (Robolectric starts no content providers, so the process lifecycle doesn't say so).
        ((unnamed.SessionState) ((unnamed.AppComponent) ((unnamed.ComponentHolder) RuntimeEnvironment.getApplication()).generatedComponent()).appHelper.get()).setVisible(true);
        settle(step > 2 ? 30 : 0);
      }
      if (hub != null) BootstrapHub.idle(6000); // the hub's next polling round
      show(activity, new File(out, step + "-" + type.getSimpleName()));
      String press = System.getProperty("start.press", "");
      for (int i = 1; !press.isEmpty() && i <= Integer.getInteger("start.presses", 3); i++) {
        View button = null; // the first of the listed ids that the screen has
        for (String id : press.split(",")) if (button == null) button = activity.findViewById(activity.getResources().getIdentifier(id, "id", pkg));
        if (button == null || activity.isFinishing()) break;
        String pick = System.getProperty("start.pick", "");
        if (!button.isEnabled() && !pick.isEmpty() && tap(layout(activity), pick.split(","))) {
          if (hub != null) BootstrapHub.idle(2000); else shadowOf(Looper.getMainLooper()).idle();
        }
        if (!button.isShown() || !button.isEnabled() || ((TextView) button).getText().length() == 0) {
          System.out.println("[start]    " + activity.getResources().getResourceEntryName(button.getId()) + " is hidden, disabled or unlabelled: a user cannot press it");
          break;
        }
        System.out.println("[start]    press " + activity.getResources().getResourceEntryName(button.getId()) + " (" + ((TextView) button).getText() + ")");
        button.performClick();
        // With a device stand-in, time passes as the device answers (a 60 s jump would time out its requests).
        if (hub != null) {
          BootstrapHub.idle(4000);
        } else if (standIn != null) {
          SettingsDevice.idleUntil(() -> false, 100);
        } else if (announced != null) {
          shadowOf(Looper.getMainLooper()).idle();
          announced.announce(); // the device shows up once the screen looks for it
          settle(60);
        } else {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        }
        show(activity, new File(out, step + "-" + type.getSimpleName() + "-" + i));
      }
      Intent next = shadowOf(activity).getNextStartedActivity();
      System.out.println("[start]    finishing=" + activity.isFinishing() + ", starts " + next);
      if (activity.isFinishing() && shadowOf(activity).getResultIntent() != null) System.out.println("[start]    result "
          + shadowOf(activity).getResultCode() + " " + shadowOf(activity).getResultIntent().getExtras());
      if (standIn != null) System.out.println("[start]    device " + standIn.name + ": night mode " + standIn.nightMode
          + ", notifications " + standIn.notificationsEnabled + ", bonded " + standIn.bonded);
      intent = next != null && next.getComponent() != null
          && next.getComponent().getPackageName().equals(pkg) ? next : null;
    }
    if (standIn != null) standIn.close();
    if (hub != null) System.out.println("[start] hub set up " + hub.setUpDevices.keySet() + ", lists " + hub.bootstrapDevices.keySet());
    if (hub != null) hub.close();
  }

  /** Lets the main looper and the device stand-in's thread run for that many seconds. */
  private static void settle(int seconds) throws InterruptedException {
    for (int i = 0; i < seconds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(20);
    }
  }

  private static void show(Activity activity, File base) throws Exception {
    View root = layout(activity);
    try (PrintWriter texts = new PrintWriter(base.getPath() + ".txt")) {
      texts(root, texts);
    }
    int width = Math.max(root.getWidth(), 1);
    int height = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
    System.out.println("[start]    screen: " + base.getPath() + ".png, .txt");
  }

  /** A layout pass, as the screen gets after a press: rows and labels set since are laid out. */
  private static View layout(Activity activity) {
    View root = activity.getWindow().getDecorView();
    android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
    root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    return root;
  }

  /** Taps the row (the clickable view) that shows a text starting with one of those names. */
  private static boolean tap(View view, String[] names) {
    if (!view.isShown()) return false;
    if (view instanceof TextView) {
      for (String name : names) {
        if (!((TextView) view).getText().toString().startsWith(name)) continue;
        View row = view;
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        System.out.println("[start]    tap " + ((TextView) view).getText());
        return row.performClick();
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), names)) return true;
    }
    return false;
  }

  private static void texts(View view, PrintWriter out) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.println(((TextView) view).getText());
      System.out.println("[start]    | " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
    }
  }
}
