/*
 * Builds the per-activity dependency graph. The constructor wires factories from the given
 * activity and from the parent AppComponent's timerFactory. createComponent hands the parent and
 * this instance to a ViewModelFactory2. Factories are created in dependency order, so each is
 * constructed after the providers it receives.
 */
package unnamed;

import android.app.Activity;

public final class ActivityComponent implements ActivityComponentSource, ComponentMarker {
   private ActivityComponent self;
   public AppComponent parent;
   private Factory activityProvider;
   private Factory contextProvider;
   private Factory optionalProvider;
   private Factory configProvider;
   private Factory settingsProvider;
   private Factory timerProvider;
   public Factory callbackProvider;

   public ActivityComponent() {
   }

   /**
    * The activity is held as a constant; the no-argument constructor leaves every field null.
    */
   public ActivityComponent(AppComponent parent, Activity activity) {
      this.self = this;
      this.parent = parent;
      this.activityProvider = ConstantFactory.of(activity);
      this.contextProvider = new ActivityValueFactory(this.activityProvider, 0);
      this.optionalProvider = ConstantFactory.of(null);
      // DependencyProvider case 8, fed by the context factory and the null-valued optional
      // factory, wrapped through Singletons.single.
      this.configProvider = Singletons.single(new DependencyProvider(this.contextProvider, this.optionalProvider, 8));
      this.settingsProvider = new ActivityValueFactory(this.activityProvider, 1);
      Factory timerFactory = this.parent.timerFactory;
      Factory settings = this.settingsProvider;
      Factory config = this.configProvider;
      // The timer and callback factories share the same settings and config providers, so those
      // must exist first.
      this.timerProvider = new ActivityTimerFactory(timerFactory, settings, config);
      this.callbackProvider = new AnimationEndCallbackFactory(settings, config, this.timerProvider);
      Singletons.lazy(new DependencyProvider(config, this.callbackProvider, 7, (boolean[])null));
   }

   @Override
   public final ViewModelFactory2 createComponent() {
      return new ViewModelFactory2(this.parent, this.self);
   }
}
