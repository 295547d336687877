package tai.mengzhu.circle.ad;

import android.view.ViewGroup;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Plain stand-in of the ad service: no ad network is linked. showAd() goes straight on to
 * onPostStart(), and banner and feed containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAd() {
        onPostStart();
    }

    /**
     * Runs when the ad is over.
     */
    protected void onPostStart() {
    }

    protected void showAds(ViewGroup... containers) {
    }

    protected void showBannerAd(ViewGroup... containers) {
    }

    protected void showBannerAds(ViewGroup... containers) {
    }

    protected void showFeedAd(ViewGroup... containers) {
    }
}
