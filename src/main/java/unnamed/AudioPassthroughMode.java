/*
 * Audio passthrough modes with int codes; ONLY_AC3 carries 3 and STEREO_ONLY 2.
 */
package unnamed;

public enum AudioPassthroughMode {
    AUTO_DETECT(0),
    AC3_EAC3(1),
    ONLY_AC3(3),
    STEREO_ONLY(2),
    ;

    public final int value;

    AudioPassthroughMode(int value) {
        this.value = value;
    }
}
