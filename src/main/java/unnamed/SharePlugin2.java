package unnamed;

import com.veltavio.tycs.TycsSDK.IPlugin;
import com.veltavio.tycs.TycsSDK.ShareParams;

public interface SharePlugin2 extends IPlugin {
    void share(ShareParams params);
}
