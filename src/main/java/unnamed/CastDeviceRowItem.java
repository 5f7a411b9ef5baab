/*
 * List row for one Cast route in a device list. The title is the route info's display name, built
 * from context and stringSource, and the subtitle is the route's SSID. The icon comes from
 * DeviceUtils using the route's type, grouping, support and video output, tinted with -1 (white as
 * an ARGB int). Rows are type 1, are not pressable, and change selection only through setChecked.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.cast.CastDevice;

public final class CastDeviceRowItem implements ToggleItem {
   public final CastRoute device;
   private final Context context;
   private final Lookup stringSource;
   private final AnimationEndCallback connector;
   /**
    * Starts false and is changed only by setChecked.
    */
   private boolean checked;

   @Override
   public final int getIconColor(Context context) {
      return ActivityUtils.resolveColor(context);
   }

   @Override
   public final Drawable getIconDrawable(Context context) {
      CastRoute route = this.device;
      DeviceType2 deviceType = route.getDeviceType();
      boolean grouped = route.isGroup();
      boolean connecting = route.isConnecting();
      // The route counts as supported while connecting or when castDevice.d(32) holds (the device
      // reports no Wi-Fi band). Otherwise the unsupported icon variant is used.
      boolean supported = true;
      if (!connecting) {
         CastDevice castDevice = route.castDevice;
         if (castDevice == null || !castDevice.d(32)) {
            supported = false;
         }
      }
      // Video output counts as false when the route has no CastDevice, so a null castDevice never
      // reaches hasCapability.
      int iconRes = DeviceUtils.getDeviceIconRes(deviceType, grouped, supported, route.castDevice != null && route.castDevice.hasCapability(CastDevice.CAPABILITY_VIDEO_OUT));
      Drawable drawable = context.getDrawable(iconRes);
      drawable.getClass();
      drawable.setTint(-1);
      return drawable;
   }

   @Override
   public final int getType() {
      return 1;
   }

   @Override
   public final CharSequence getTitle() {
      return device.info.getDisplayName(this.context, this.stringSource);
   }

   @Override
   public final CharSequence getSubtitle() {
      return this.device.getSsid();
   }

   @Override
   public final boolean isPressable() {
      return false;
   }

   @Override
   public final boolean isChecked() {
      return this.checked;
   }

   @Override
   public final void setChecked(boolean checked) {
      // Next is enabled whether the row is being checked or unchecked. connector.fragment must be
      // a DeviceListFragment in a BaseWizardActivity, and requireActivity throws if that fragment
      // is not attached.
      this.checked = checked;
      ((BaseWizardActivity) ((DeviceListFragment) this.connector.fragment).requireActivity()).setNextEnabled(true);
   }

   public CastDeviceRowItem(CastRoute device, Context context, Lookup stringSource, AnimationEndCallback connector, byte[] marker1, byte[] marker2, byte[] marker3) {
      this.device = device;
      this.context = context;
      this.stringSource = stringSource;
      this.connector = connector;
   }

   @Override
   public final void prepareBind() {
   }

   @Override
   public final void finishBind() {
   }
}
