package tai.mengzhu.circle.ad;

import tai.mengzhu.circle.base.BaseFragment;

/**
 * Plain stand-in of the ad service's fragment: no ad network is linked, so it adds nothing.
 */
public abstract class AdFragment extends BaseFragment {
}
