/*
 * Base for two-argument string predicates: it converts both value nodes to strings and passes them
 * to the subclass's matches.
 */
package unnamed;

import java.util.Map;

abstract class StringMatcher
  extends PredicateFunction
{
  public StringMatcher(String paramString)
  {
    super(paramString);
  }
  
  @Override
  protected final boolean matchesArguments(ValueNode paramValueNode1, ValueNode paramValueNode2, Map paramMap)
  {
    String str1 = ValueConverter.toStringValue(paramValueNode1);
    String str2 = ValueConverter.toStringValue(paramValueNode2);
    // Identity check against the shared default string marks an unconvertible value
    if ((str1 == ValueConverter.DEFAULT_STRING) || (str2 == ValueConverter.DEFAULT_STRING)) {
      return false;
    }
    return matches(str1, str2, paramMap);
  }
  
  protected abstract boolean matches(String paramString1, String paramString2, Map paramMap);
}
