/*
 * Routes log calls to CommonUtils only when built with level 0: errors go to warn, info messages
 * go to info, and the reported level is 3. Any other level discards both kinds of message and
 * reports 2.
 */
package unnamed;

public final class LoggerAdapter
  extends LogSink
{
  private final int level;
  
  public LoggerAdapter(int paramInt)
  {
    this.level = paramInt;
  }
  
  @Override
  public final int getLevel()
  {
    switch (this.level)
    {
    case 0: 
      return 3;
    default: 
      return 2;
    }
  }
  
  @Override
  public final void logError(String paramString)
  {
    switch (this.level)
    {
    case 0: 
      CommonUtils.warn(paramString);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logInfo(String paramString)
  {
    switch (this.level)
    {
    case 0: 
      CommonUtils.info(paramString);
      return;
    default: 
      return;
    }
  }
}
