/*
 * Runs a wizard page that requires fine location permission before moving on. Each primary click
 * checks the permission. If it is missing, the click requests it, shows a dialog from the
 * supplier, or opens the app's settings screen. The wizard advances, with event 629 value 2, only
 * when nothing is missing. A denial reported to onRequestPermissionsResult logs value 1 and also
 * advances. attachHost skips the page the same way as a grant when ContextChecks rejects the
 * context. Otherwise it starts the animation.
 */
package unnamed;

import androidx.core.app.ActivityCompat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.ArrayList;

public final class HomeSetupPermissionFragment extends
    FragmentInjectionBaseThree implements HelpRequest {
  private AnimationController permissionDialogRef;
  private HomeTemplate homeTemplate;

  public BootstrapEventLogger eventLogging;

  public ScriptEnvironment eventLogger;

  @Override
  public View onCreateView(LayoutInflater layoutInflater,
      ViewGroup viewGroup, Bundle bundle) {
    homeTemplate = (HomeTemplate) layoutInflater.inflate(2131558552,
        viewGroup, false);
    return homeTemplate;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only a denial of the first result is handled (-1 is PERMISSION_DENIED). An empty or granted
    // result does nothing here, so the next primary click finds the permission granted and
    // advances.
    if (grantResults.length > 0 && grantResults[0] == -1) {
      SetupEvent event = eventLogging.createEvent(629);
      event.setValue(1);
      eventLogger.logTimedEvent(event);

      wizardHost().advanceFlow();
    }
  }

  @Override // Listener for primary button click
  public void onPrimaryClicked() {
    super.onPrimaryClicked();
    FragmentActivity activity = requireActivity();
    LocationPermissionDialogSupplier dialogSupplier = LocationPermissionDialogSupplier.instance;
    // Set when any listed permission is not granted. Advancing happens only while it stays false.
    boolean permissionMissing = false;
    // Limits the dialog or settings fallback to one per click, even if more permissions were
    // listed.
    boolean canShowDialog = true;
    for (String s : new String[]{"android.permission.ACCESS_FINE_LOCATION"}) {
      if (!PermissionChecks.isGranted(activity, s)) {
        // A stored flag under this key records that the permission was already requested once.
        SharedPreferences preferences = PermissionChecks.getPreferences(activity);
        String s1 = PermissionChecks.requestedKey(s);
        //true once the permission has been requested before
        if (!preferences.getBoolean(s1, false)) {
          // On the first request, the flag is written only after the request is made, so later
          // clicks take the else branch.
          ActivityCompat.requestPermissions(activity, new String[] {s}, 1);
          preferences.edit().putBoolean(s1, true).apply();
        } else {
          s.getClass();
          //true if the user has previously denied the
          //request, and should provide additional context to the user
          if (!Boolean.valueOf(activity.shouldShowRequestPermissionRationale(s))) {
            // show the dialog, or the app settings without one, at most once
            if (canShowDialog) {
              LocationPermissionDialogSupplier shownSupplier;
              // With no supplier, shownSupplier stays null and the settings screen opens. With a
              // supplier, settings is skipped even when get() returns no dialog.
              if (dialogSupplier == null) {
                shownSupplier = null;
              } else {
                DialogFragment dialog = (DialogFragment) dialogSupplier.get();
                if (dialog != null) {
                  dialog.show(activity.getSupportFragmentManager(), "locationPermissionDialogFragment");
                }
                shownSupplier = dialogSupplier;
              }
              if (shownSupplier == null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse(TextUtil.concat("package:", activity.getPackageName())));
                intent.addCategory("android.intent.category.DEFAULT");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                activity.startActivity(intent);
              }
              canShowDialog = false;
            }
          } else {
            // When a rationale is expected, the request is simply repeated.
            ActivityCompat.requestPermissions(activity, new String[] {s}, 1);
          }
        }
        permissionMissing = true;
      }
    }
    // All permissions are granted: play the outro if the animation exists, log value 2, and
    // advance.
    if (!permissionMissing) {
      if (permissionDialogRef != null) {
        permissionDialogRef.playOutroSecondary();
      }

      SetupEvent event = eventLogging.createEvent(629);
      event.setValue(2);
      eventLogger.logTimedEvent(event);
      wizardHost().advanceFlow();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (permissionDialogRef != null) {
      permissionDialogRef.pause();
      permissionDialogRef = null;
    }
  }

  @Override
  public void attachHost(WizardHost wizardhost) {
    super.attachHost(wizardhost);
    // An unsupported context takes the same path as a granted permission, so the page is passed
    // through without asking.
    if (!ContextChecks.isSupported(requireContext())) {
      if (permissionDialogRef != null) {
        permissionDialogRef.playOutroSecondary();
      }

      SetupEvent event = eventLogging.createEvent(629);
      event.setValue(2);
      eventLogger.logTimedEvent(event);
      wizardHost().advanceFlow();
      return;
    }
    // The template comes from onCreateView, which must have run first. The controller is built
    // once per view.
    if (permissionDialogRef == null) {
      AnimationSequenceBuilder builder = AnimationSequence.builder(2131886136);
      builder.intro = 2131886135;
      builder.outroPrimary = 2131886137;
      AnimationSequence animationSequence = builder.build();
      permissionDialogRef = new AnimationController(
          animationSequence);
      homeTemplate.setAnimation(permissionDialogRef);
      permissionDialogRef.playMain();
    }
  }

  @Override
  public int getIndex() {
    SetupEvent event = eventLogging.createEvent(629);
    event.setValue(0);
    eventLogger.logTimedEvent(event);
    super.getIndex();
    return 1;
  }

  @Override
  public HelpTopic getTopic() {
    return HelpTopic.firstLaunchLocationAccessUrl;
  }

  @Override
       public String getTitle2(){
         return ActivityUtil.titleFor(this);
  }

  @Override
  public ArrayList getAttachments() {
    return ActivityUtil.emptyAttachments();
  }

}
