/*
 * Callbacks a placement sends as its request succeeds or fails, as its content becomes ready,
 * fails or is dismissed, and as reward or purchase actions are requested; content errors arrive
 * with an ErrorSupplier.
 */
package ads;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;

public interface PlacementListener
{

    public abstract void onContentDismiss(TJPlacement tjplacement);

    public abstract void onContentError(TJPlacement tjplacement, ErrorSupplier errorsupplier);

    public abstract void onContentReady(TJPlacement tjplacement);

    public abstract void onPurchaseRequest(TJPlacement tjplacement, TJActionRequest tjactionrequest, String s, int i);

    public abstract void onRequestFailure(TJPlacement tjplacement);

    public abstract void onRequestSuccess(TJPlacement tjplacement);

    public abstract void onRewardRequest(TJPlacement tjplacement, TJActionRequest tjactionrequest, String s);
}
