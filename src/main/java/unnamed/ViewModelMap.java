/*
 * Maps one view-model class name to a DependencyProvider in case 4, which builds the view model
 * from the parent's wifi manager and application factories. The constructor wires the provider,
 * and createViewModelMap wraps it in a single-entry ImmutableMap keyed by that name.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public final class ViewModelMap implements ViewModelMapSource, ComponentMarker {
   private AppComponent parent;
   private Factory viewModelProvider;

   public ViewModelMap() {
   }

   @Override
   public final Map createViewModelMap() {
      return ImmutableMap.of("com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel", this.viewModelProvider);
   }

   public ViewModelMap(AppComponent parent) {
      this.parent = parent;
      AppComponent app = this.parent;
      Factory wifiManagerProvider = app.wifiManagerProvider;
      Factory applicationProvider = app.applicationProvider;
      // The short[] overload swaps the arguments, so applicationProvider becomes primary, as case
      // 4's cast to ApplicationFactory expects.
      this.viewModelProvider = new DependencyProvider(wifiManagerProvider, applicationProvider, 4, (short[])null);
   }
}
