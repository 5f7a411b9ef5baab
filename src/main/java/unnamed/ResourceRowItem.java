/*
 * Fixed list row whose title and icon both come from resources, with no subtitle. It is type 1, is
 * not pressable, and uses the same icon color and white tint as CastDeviceRowItem.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceRowItem implements ToggleItem {
   private final Resources resources;
   private final AnimationEndCallback connector;
   /**
    * Starts false and is changed only by setChecked.
    */
   private boolean selected;

   @Override
   public final int getIconColor(Context context) {
      return ActivityUtils.resolveColor(context);
   }

   @Override
   public final Drawable getIconDrawable(Context context) {
      int iconRes = 2131231374;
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
      return this.resources.getString(2131952732);
   }

   @Override
   public final CharSequence getSubtitle() {
      return null;
   }

   @Override
   public final boolean isPressable() {
      return false;
   }

   @Override
   public final boolean isChecked() {
      return this.selected;
   }

   @Override
   public final void setChecked(boolean checked) {
      // Next is enabled on both checking and unchecking. The connector's fragment must be a
      // DeviceListFragment attached to a BaseWizardActivity, or the casts or requireActivity
      // throw.
      this.selected = checked;
      ((BaseWizardActivity) ((DeviceListFragment) this.connector.fragment).requireActivity()).setNextEnabled(true);
   }

   public ResourceRowItem(Resources resources, AnimationEndCallback connector, byte[] marker1, byte[] marker2, byte[] marker3) {
      this.resources = resources;
      this.connector = connector;
   }

   @Override
   public final void prepareBind() {
   }

   @Override
   public final void finishBind() {
   }
}
