/*
 * Lazily builds one component per owner and caches it, so repeated generatedComponent calls on the
 * same manager return the same object. An activity's manager takes the AppComponent from its
 * Application, which must own a generated component. A fragment's manager takes the
 * ActivityComponent from its host activity, which must already be attached and own one. The static
 * methods either wrap a context or inflater in FragmentContextWrapper or call findActivity, which
 * walks ContextWrapper bases down to an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Builds and keeps the component of one activity or fragment. An activity's component is an
 * ActivityComponent made from the application's AppComponent; a fragment's is a ViewModelFactory2
 * made from its activity's component. The statics wrap a fragment's context and inflater so views
 * inflated by it see the fragment's context.
 */
public class ComponentManager implements GeneratedComponentOwner {
    private final Activity activity;
    private final Fragment fragment;
    private final Object lock = new Object();
    /**
     * Volatile so that a thread reading a non-null value without the lock also sees the fully
     * built component.
     */
    private volatile Object component;

    public ComponentManager(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ComponentManager(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the component exists, and
        // the second check inside the lock keeps two racing threads from each creating a
        // component.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    public final Object getComponent() {
        return generatedComponent();
    }

    public final Object getGeneratedComponent() {
        return generatedComponent();
    }

    /**
     * Only one of activity and fragment is non-null, depending on the constructor used. The
     * activity branch is tried first, and the fragment branch relies on fragment being set.
     */
    private Object createComponent() {
        if (this.activity != null) {
            Application application = this.activity.getApplication();
            // instanceof is false for null, so a missing Application also fails here, and the
            // message then shows null instead of a class.
            if (!(application instanceof GeneratedComponentOwner)) {
                throw new IllegalStateException("Sting Activity must be attached to an @Sting Application. Found: " + (application == null ? null : application.getClass()));
            }
            // The cast expects the application's component to be an AppComponent; any other type
            // fails with ClassCastException.
            AppComponent appComponent = (AppComponent) ((GeneratedComponentOwner) application).generatedComponent();
            return new ActivityComponent(appComponent, this.activity);
        }
        // The fragment must be attached to an activity before the first generatedComponent call;
        // before that, getActivity is null and this throws.
        Activity host = this.fragment.getActivity();
        if (host == null) {
            throw new NullPointerException("Sting Fragments must be attached before creating the component.");
        }
        if (!(host instanceof GeneratedComponentOwner)) {
            throw new IllegalStateException("Sting Fragments must be attached to an @Sting Activity. Found: " + host.getClass());
        }
        ActivityComponent activityComponent = (ActivityComponent) ((GeneratedComponentOwner) host).generatedComponent();
        return new ViewModelFactory2(activityComponent.parent, activityComponent);
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return new FragmentContextWrapper(base, fragment);
    }

    public static ContextWrapper wrapContext(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    /** A context over the inflater's context whose inflater inflates in that context. */
    public static Context createInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return new FragmentContextWrapper(inflater, fragment);
    }

    public static Context wrapInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return createInflaterContext(inflater, fragment);
    }

    public static Context wrapInflater(LayoutInflater inflater, Fragment fragment) {
        return createInflaterContext(inflater, fragment);
    }

    public static Context createLayoutInflater(LayoutInflater inflater, Fragment fragment) {
        return createInflaterContext(inflater, fragment);
    }

    /** The activity under a chain of context wrappers (or the innermost context when none). */
    public static Context findActivity(Context context) {
        // Stops at the first Activity, or at the first context that is not a ContextWrapper. For
        // example, an Application is a ContextWrapper but not an Activity, so it is unwrapped to
        // its base context rather than returned.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }

    public static Context unwrapContext(Context context) {
        return findActivity(context);
    }

    public static Context unwrap(Context context) {
        return findActivity(context);
    }

    public static Context getActivity(Context context) {
        return findActivity(context);
    }

    public static Context getActivityOf(Context context) {
        return findActivity(context);
    }

    /**
     * The context a component fragment hands out: it answers the layout inflater service with an
     * inflater cloned over itself.
     */
    static final class FragmentContextWrapper extends ContextWrapper {
        private final Fragment fragment;
        private LayoutInflater baseInflater;
        private LayoutInflater inflater;

        FragmentContextWrapper(Context base, Fragment fragment) {
            // A null base or fragment fails immediately with NullPointerException rather than on
            // first use.
            super(java.util.Objects.requireNonNull(base));
            this.fragment = java.util.Objects.requireNonNull(fragment);
        }

        FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
            // The inflater's own context becomes the base. The inflater is kept so the first
            // inflater request clones it instead of fetching one from the base context.
            super(java.util.Objects.requireNonNull(java.util.Objects.requireNonNull(baseInflater).getContext()));
            this.baseInflater = baseInflater;
            this.fragment = java.util.Objects.requireNonNull(fragment);
        }

        @Override
        public Object getSystemService(String name) {
            // Every service other than the layout inflater comes straight from the base context.
            if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                return getBaseContext().getSystemService(name);
            }
            // The clone is made once and then cached. cloneInContext(this) makes views inflated
            // through it receive this wrapper as their context.
            if (this.inflater == null) {
                if (this.baseInflater == null) {
                    this.baseInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }
                this.inflater = this.baseInflater.cloneInContext(this);
            }
            return this.inflater;
        }
    }
}
