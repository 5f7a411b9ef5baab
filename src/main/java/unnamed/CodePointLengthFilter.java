package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * InputFilter which limits the length in code points rather than in code units
 */
public final class CodePointLengthFilter implements InputFilter
{
	private final int maxLength;

	public CodePointLengthFilter(int maxLength)
	{
		this.maxLength = maxLength;
	}

	/**
	 * Limits the length of the resulting text, counting the replaced range of the destination
	 * as removed.
	 *
	 * @param source Text to insert.
	 * @param start  Start of the inserted range in source.
	 * @param end    End of the inserted range in source.
	 * @param dst    Current text.
	 * @param dstart Start position where the substitution occurs.
	 * @param dend   End position where the substitution occurs.
	 * @return the replacement to use, or null to accept the source unchanged
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dst, int dstart, int dend)
	{
		int length = Character.codePointCount(dst, 0, dst.length());
		int excess = Character.codePointCount(dst, dstart, dend);
		// Code points left for the source after the replaced range is removed. Example: maxLength
		// 10, dst holds 8 and 2 are replaced, which leaves 4.
		int srcCodePointBudget = maxLength - (length - excess);
		if (srcCodePointBudget <= 0)
		{
			// Allow for zero length replacement string
			return "";
		}
		if (srcCodePointBudget < Character.codePointCount(source, start, end))
		{
			// Tried to shove too many code points
			int crop = start;
			// Steps by whole code points so a surrogate pair is never split. The budget is below
			// the source's count, so codePointAt stays in range.
			while (srcCodePointBudget > 0)
			{
				crop += Character.charCount(Character.codePointAt(source, crop));
				--srcCodePointBudget;
			}
			return source.subSequence(start, crop);
		}
		return null;
	}
}
