package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

/**
 * Paint subclass whose constructors can preset a PorterDuff transfer mode. It ignores every text
 * locale change.
 */
public final class XfermodePaint extends Paint {
    /**
     * Create a new paint with default settings.
     */
    public XfermodePaint() {
    }

    /**
     * Create a new paint with the specified flags. Use setFlags() to change
     * these after the paint has been created.
     *
     * @param flags Initial flag bits, as if they were passed via setFlags().
     */
    public XfermodePaint(int flags) {
        super(flags);
    }

    /**
     * Create a new paint with a PorterDuff AlphaBlendMode applied.
     *
     * @param mode the blendmode to create a PorterDuffXfermode for
     */
    public XfermodePaint(PorterDuff.Mode mode) {
        // No flags are passed here, so the paint keeps the default settings of Paint().
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Create a new paint with a PorterDuff AlphaBlendMode and flags applied.
     *
     * @param mode the blendmode to create a PorterDuffXfermode for
     * @param flags the flags to create the paint with
     */
    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Text locale changes are ignored.
    @Override
    public void setTextLocales(LocaleList locales) {
    }
}
