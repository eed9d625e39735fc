/*
 * Binds a screen layout of 32 slots, writes three fixed text keys into its text views and drives
 * one included layout held as numberSelector. The first constructor maps the views and the
 * include. The second passes them to the parent, keeps slots 0 and 1 itself, links the child and
 * calls invalidateAll. invalidateAll sets dirty bit 0x2, invalidates the child and requests a
 * rebind. executeBindings writes the texts when bit 0x2 is in the flags it takes and clears under
 * the lock, then runs the child's pending bindings on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;

public class LoyaltyPointsBinding extends RecyclerScreenBinding {

	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIdMap;

	static {
		// Size 32 matches the slot count given to mapBindings. Slot 0, the root, includes one
		// containt_spiner layout, which is stored in slot 4.
		includes = new ViewDataBinding.IncludedLayouts(32);
		includes.setIncludes(0
				, new String[] {"containt_spiner"}
				, new int[] {4}
				, new int[] {LayoutIds.containt_spiner});
		viewIdMap = new SparseIntArray();
		// Slots 5-31 hold views found by id only; slots 1-3 are tagged text views and slot 4 is
		// the include.
		viewIdMap.put(ViewIds.visitor_hint_container, 5);
		viewIdMap.put(ViewIds.spinner_image, 6);
		viewIdMap.put(ViewIds.spinner_title, 7);
		viewIdMap.put(ViewIds.spinner_arrow, 8);
		viewIdMap.put(ViewIds.header, 9);
		viewIdMap.put(ViewIds.backBtn, 10);
		viewIdMap.put(ViewIds.badge_notification_1, 11);
		viewIdMap.put(ViewIds.image_notification, 12);
		viewIdMap.put(ViewIds.image_profile_container, 13);
		viewIdMap.put(ViewIds.image_profile, 14);
		viewIdMap.put(ViewIds.scroll_view, 15);
		viewIdMap.put(ViewIds.recyclers_container, 16);
		viewIdMap.put(ViewIds.tombola_cl, 17);
		viewIdMap.put(ViewIds.tombola_container, 18);
		viewIdMap.put(ViewIds.imgLevel, 19);
		viewIdMap.put(ViewIds.total, 20);
		viewIdMap.put(ViewIds.footer_cl, 21);
		viewIdMap.put(ViewIds.view, 22);
		viewIdMap.put(ViewIds.historic_points_container, 23);
		viewIdMap.put(ViewIds.cadeaux_list, 24);
		viewIdMap.put(ViewIds.screen_background, 25);
		viewIdMap.put(ViewIds.top_guideline, 26);
		viewIdMap.put(ViewIds.start_guideline, 27);
		viewIdMap.put(ViewIds.end_guideline, 28);
		viewIdMap.put(ViewIds.progress, 29);
		viewIdMap.put(com.eltara.ma.app.R.id.level_label, 30);
		viewIdMap.put(com.eltara.ma.app.R.id.rappel_button, 31);
	}

	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	public final android.widget.TextView totalText;
	public long dirtyFlags = -1L;

	public LoyaltyPointsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewIdMap));
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Bit 0x2 marks the fixed texts; both invalidateAll and the initial -1 set it.
		if ((dirtyFlags & 0x2L) != 0) {
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.captionText, "app_ci_021");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.totalText, "app_ci_017");
			com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_ci_019");
		}
		// Runs outside the flag test, so the child catches up on its own pending changes even when
		// this binding has none.
		ViewDataBinding.executeBindingsOn(numberSelector);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A child still waiting to rebind makes the whole screen report pending work.
		if (numberSelector.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		// The child is invalidated before this binding requests its rebind, so one pass refreshes
		// both.
		numberSelector.invalidateAll();
		requestRebind();
	}

	public LoyaltyPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// bindings[4] must be the binding built from containt_spiner; casting it to
		// RecyclerSectionBinding throws if the include yields another type.
		super(bindingComponent, root, 1
			, (android.widget.ImageButton) bindings[10]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[24]
			, (app.databinding.RecyclerSectionBinding) bindings[4]
			, (androidx.constraintlayout.widget.Guideline) bindings[28]
			, (android.widget.LinearLayout) bindings[21]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
			, (android.widget.RelativeLayout) bindings[23]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.ImageView) bindings[14]
			, (androidx.cardview.widget.CardView) bindings[13]
			, (android.widget.ImageView) bindings[19]
			, (android.widget.ProgressBar) bindings[29]
			, (android.widget.RelativeLayout) bindings[16]
			, (android.view.View) bindings[25]
			, (android.widget.ScrollView) bindings[15]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (androidx.constraintlayout.widget.Guideline) bindings[27]
			, (android.widget.TextView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
			, (android.widget.LinearLayout) bindings[18]
			, (androidx.constraintlayout.widget.Guideline) bindings[26]
			, (android.widget.TextView) bindings[20]
			, (android.view.View) bindings[22]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (android.widget.TextView) bindings[30]
			, (android.view.View) bindings[31]);
		this.captionText.setTag(null);
		// Registers numberSelector as a child, so its rebind requests go through this binding.
		setContainedBinding(this.numberSelector);
		// The root and the total text are fields of this class, so they are assigned after super
		// returns.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.totalText = (android.widget.TextView) bindings[1];
		this.totalText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every id is refused with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are watched here, so every change returns false.
		return false;
	}
}
