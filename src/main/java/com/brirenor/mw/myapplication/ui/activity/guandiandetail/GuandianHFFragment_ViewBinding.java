/*
 * Binds rvView of a GuandianHFFragment from the source view when constructed, after the parent
 * binding runs. unbind clears that field and then calls the parent's unbind.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment_ViewBinding;

public class GuandianHFFragment_ViewBinding extends ListFragment_ViewBinding {
	private GuandianHFFragment target;

	@UiThread
	public GuandianHFFragment_ViewBinding(GuandianHFFragment target, View source) {
		super(target, source);

		this.target = target;

		target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		GuandianHFFragment target = this.target;
		// Calling unbind a second time throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvView = null;

		super.unbind();
	}
}
