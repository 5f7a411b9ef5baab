package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannedString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device-name field's cap (EditDeviceNameActivity): code points, not chars; replaced text counts as gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodePointLengthFilterTest {
  private static final String FACE = "\uD83D\uDE00"; // one code point, two chars

  @Test
  public void cropsByCodePointsAndCountsTheReplacedRange() {
    CodePointLengthFilter filter = new CodePointLengthFilter(4);
    SpannedString dst = new SpannedString("ab" + FACE);

    // 3 code points held, one left: the pair is kept whole, not split
    assertEquals(FACE, filter.filter(FACE + "xy", 0, 4, dst, 4, 4).toString());
    // replacing "ab" frees two code points, so two fit unchanged
    assertNull(filter.filter("xy", 0, 2, dst, 0, 2));
    // full: nothing more goes in
    assertEquals("", filter.filter("z", 0, 1, new SpannedString("abcd"), 4, 4).toString());
  }
}
