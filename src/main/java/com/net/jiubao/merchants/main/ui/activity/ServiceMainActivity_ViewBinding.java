/*
 * Connects ServiceMainActivity's bottomNavigatorView field to the view with that id, looked up
 * under the decor view unless another root is given. unbind releases it again.
 */
package com.net.jiubao.merchants.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.navigator.ServiceMainNavigatorView;

public class ServiceMainActivity_ViewBinding implements Unbinder {

        private ServiceMainActivity target;

        @UiThread public ServiceMainActivity_ViewBinding(ServiceMainActivity target) {
                this(target, target.getWindow().getDecorView());
        }

        @UiThread public ServiceMainActivity_ViewBinding(ServiceMainActivity target, View source) {
                this.target = target;

                // Looks up the id and casts it to ServiceMainNavigatorView; a missing view makes
                // ButterKnife throw, naming the quoted field.
                target.bottomNavigatorView = Utils.findRequiredViewAsType(source, R.id.bottomNavigatorView, "field 'bottomNavigatorView'",
                                ServiceMainNavigatorView.class);
        }

        @Override @CallSuper public void unbind() {
                ServiceMainActivity target = this.target;
                // Clearing target before the field means a second unbind throws
                // IllegalStateException instead of nulling the field twice.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.bottomNavigatorView = null;
        }
}
