/*
 * Per-activity view-model factory built from an AppComponent and an ActivityComponent.
 * createViewModel builds an Api from the application, a one-entry set holding a view-model class
 * name, and a ClassifierHolder. createProvider builds a SoundViewModelFactory from this object's
 * own parent.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import android.app.Application;
import android.content.Context;

public final class ViewModelFactory2 implements ViewModelSource, ComponentMarker {
   public AppComponent parent;
   private ActivityComponent component;

   public ViewModelFactory2() {
   }

   public final SoundViewModelFactory createProvider() {
      AppComponent app = this.parent;
      return new SoundViewModelFactory(app.scriptEnvironmentProvider, app);
   }

   @Override
   public final Api createViewModel() {
      ActivityComponent activityComponent = this.component;
      // Reads the application through the activity component's parent, not this.parent; the two
      // match when ActivityComponent.createComponent built this object.
      Application application = ApplicationFactory.provideApplication(activityComponent.parent.contextProvider);
      return new Api(application,
         ImmutableSet.of("com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel"),
         new ClassifierHolder(activityComponent.parent), null);
   }

   public ViewModelFactory2(AppComponent parent, ActivityComponent component) {
      this.parent = parent;
      this.component = component;
   }
}
