package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;

/**
 * Declares empty View, Presenter and Model interfaces, so View has only what it inherits from
 * BaseView.
 */
public interface MsgDetailContract {
    interface View extends BaseView {

    }

    interface Presenter {

    }

    interface Model {

    }
}
