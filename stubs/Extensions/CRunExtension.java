// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package Extensions;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Expressions.CValue;
import RunLoop.CCreateObjectInfo;
import RunLoop.CExtension;
import RunLoop.CRun;
import Services.CBinaryFile;

public class CRunExtension
{
    public CExtension ho;
    public CRun rh;

    public int getNumberOfConditions() { return 0; }
    public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version) { return false; }
    public void destroyRunObject(boolean bFast) { }
    public int handleRunObject() { return 0; }
    public void pauseRunObject() { }
    public void continueRunObject() { }
    public boolean condition(int num, CCndExtension cnd) { return false; }
    public void action(int num, CActExtension act) { }
    public CValue expression(int num) { return null; }
}
