/*
 * A one-shot TimerTask: when it fires, it stops the manager's timer, runs card-kind detection on
 * the manager's IsoDep, then closes it.
 */
package app.nfc.card;

import com.belmedor.library_nfc.manager.NFCManage;
import com.belmedor.library_nfc.util.TMLogUtil;

import java.util.TimerTask;

public final class ReadCardTask extends TimerTask {
    public final NFCManage manager;

    public ReadCardTask(NFCManage manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Cancelling first stops any later runs of this timer.
        this.manager.timer.cancel();
        try {
            TMLogUtil.e(NFCManage.activity, "----NFCDataDo----", "开始读卡");
            NfcCardReader.getInstance(NFCManage.activity).detectCardKind(this.manager.isoDep);
            this.manager.isoDep.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
