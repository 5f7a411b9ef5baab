package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.Optional;
import java.util.concurrent.ThreadFactory;

/**
 * A small value holder in three uses: the settings of a thread factory (name format, daemon),
 * the hotspot key a device setup joins with (psk), and one SSDP answer of the endpoint scanner
 * (the description url and the answering service's USN, kept in bssid).
 */
public final class ColorProfile {
    public String nameFormat;
    public boolean daemon;
    public Optional psk = Optional.empty();
    public Object url;
    public String bssid;
    public Object util;

    public ColorProfile() {
    }

    public ColorProfile(char[] unused) {
    }

    public ColorProfile(short[] unused) {
    }

    public ColorProfile(String url, String bssid) {
        this.url = url;
        this.bssid = bssid;
    }

    public final ColorProfile setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
        return this;
    }

    /** The API client settings this builder holds. */
    public final ApiSettings build() {
        return new ApiSettings(util);
    }

    /** A thread factory naming its threads by the format, daemon when set. */
    public static ThreadFactory build(ColorProfile settings) {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder().setDaemon(settings.daemon);
        if (settings.nameFormat != null) {
            builder.setNameFormat(settings.nameFormat);
        }
        return builder.build();
    }
}
