package unnamed;

/** Various options for configuring the page fragments in the wizard. */
public final class WizardScreenOptions {

  /** The title of the screen */
  public CharSequence title;

  /** The subtitle of the screen */
  public CharSequence subtitle;

  /** The description of the screen */
  public CharSequence description;

  /** Whether the navigation buttons are hidden. */
  public boolean hideNavigation;

  /** Whether the back button is shown on the navigation bar. */
  public boolean showBackButton;

  /** Whether the progress indicator is shown on the page */
  public boolean showProgress;
}
