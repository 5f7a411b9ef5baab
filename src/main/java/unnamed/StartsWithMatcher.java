/*
 * Starts-with predicate: true when the first argument's string begins with the second, after
 * StringMatcher has converted both.
 */
package unnamed;

import java.util.Map;

final class StartsWithMatcher
  extends StringMatcher
{
  private static final String name = FunctionId.STARTS_WITH.key;
  
  public StartsWithMatcher()
  {
    super(name);
  }
  
  @Override
  protected final boolean matches(String paramString1, String paramString2, Map paramMap)
  {
    return paramString1.startsWith(paramString2);
  }
}
