/*
 * Per-merge cursor holding the block start, next insert slot and net insert count.
 */
package unnamed;

final class InsertState
{
  int inserted;
  int position;
  int start;
  
  private InsertState() {}
  
  InsertState(byte unused)
  {
    this();
  }
}
