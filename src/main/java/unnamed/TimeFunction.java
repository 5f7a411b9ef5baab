/*
 * Macro whose value is the current wall-clock time in milliseconds since the epoch, read anew on
 * each evaluation.
 */
package unnamed;

import java.util.Map;

final class TimeFunction
  extends MacroFunction
{
  private static final String name = FunctionId.TIME.key;
  
  public TimeFunction()
  {
    super(name);
  }
  
  @Override
  public final ValueNode evaluate(Map paramMap)
  {
    return ValueConverter.toValue(System.currentTimeMillis());
  }
  
  @Override
  public final boolean isDynamic()
  {
    return false;
  }
}
