/*
 * Translates between layout resources, their root-view tags and the binding classes for the app's
 * data binding. getLayoutId turns a tag such as "layout/fragment_me_0" into R.layout.fragment_me.
 * getDataBinder then turns that layout id and the inflated root view into the matching binding by
 * calling the binding class's static bind. Both switches list the same 38 layouts, so a new
 * binding layout needs an entry in each; otherwise its tag resolves but no binding is made, or the
 * reverse. convertBrIdToString reads variable names out of BR_NAMES by their BR id.
 */
package android.databinding;

import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.*;

/**
 * What the data-binding compiler would generate for the app: it maps each tagged layout to its
 * binding class. DataBindingUtil creates it and asks it for the binding of an inflated layout.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    /**
     * Indexed by BR id. Slot 0 is "_all" and slot 4 is "item", matching the two constants in BR.
     * Null slots are ids with no name, and slots 2, 5, 6 and 7 hold names that have no constant in
     * BR.
     */
    private static final String[] BR_NAMES = {"_all", null, "view", null, "item", "clickListener", "recruitInfo", "viewModel"};

    /**
     * The class holds no per-instance state, so any instance gives the same answers.
     */
    public DataBinderMapper() {
    }

    // fragment_weekly_salary is left out with its binding: nothing opens that calendar page and
    // MaterialCalendarView is not in the build.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Dispatches on the resource id that getLayoutId produced. Binding class names do not
        // always follow the layout name: fragment_login gives LoginFragmentBinding and
        // item_weekly_spend gives WeeklySpendItemBinding, so each pair has to be kept by hand.
        // Every bind call gets the root view of that layout and the component unchanged.
        switch (layoutId) {
            case R.layout.dialog_agent:
                // The component is passed through even though DataBindingComponent declares no
                // methods, so bindings get nothing from it beyond the reference.
                return DialogAgentBinding.bind(view, bindingComponent);
            case R.layout.fragment_add_bank_card:
                return FragmentAddBankCardBinding.bind(view, bindingComponent);
            case R.layout.fragment_bank_card:
                return FragmentBankCardBinding.bind(view, bindingComponent);
            case R.layout.fragment_clock_in_photo:
                return FragmentClockInPhotoBinding.bind(view, bindingComponent);
            case R.layout.fragment_invite:
                return FragmentInviteBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return LoginFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_main:
                return MainFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_me:
                return FragmentMeBinding.bind(view, bindingComponent);
            case R.layout.fragment_modify_phone_number_by_old_number:
                return FragmentModifyPhoneNumberByOldNumberBinding.bind(view, bindingComponent);
            case R.layout.fragment_modify_phone_number_by_verify_account:
                return FragmentModifyPhoneNumberByVerifyAccountBinding.bind(view, bindingComponent);
            case R.layout.fragment_modify_phone_number_verify_new_number:
                return FragmentModifyPhoneNumberVerifyNewNumberBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_following:
                return FragmentMyFollowingBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_invite:
                return FragmentMyInviteBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_sign_up:
                return MySignUpFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_ocr:
                return FragmentOcrBinding.bind(view, bindingComponent);
            case R.layout.fragment_pay_sheet:
                return FragmentPaySheetBinding.bind(view, bindingComponent);
            case R.layout.fragment_pay_sheet_detail:
                return FragmentPaySheetDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_recruit_detail:
                return RecruitDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_recruit_info_list:
                return FragmentRecruitInfoListBinding.bind(view, bindingComponent);
            case R.layout.fragment_take_out_money_complete:
                return FragmentTakeOutMoneyCompleteBinding.bind(view, bindingComponent);
            case R.layout.fragment_takeout_money:
                return FragmentTakeOutMoneyBinding.bind(view, bindingComponent);
            case R.layout.fragment_takeout_money_detail:
                return TakeOutMoneyDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_wage_card:
                return FragmentWageCardBinding.bind(view, bindingComponent);
            case R.layout.fragment_weekly_spend:
                return FragmentWeeklySpendBinding.bind(view, bindingComponent);
            case R.layout.fragment_weekly_spend_detail:
                return FragmentWeeklySpendDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_work_card:
                return FragmentWorkCardBinding.bind(view, bindingComponent);
            case R.layout.include_recruit_info:
                return IncludeRecruitInfoBinding.bind(view, bindingComponent);
            case R.layout.item_add_bank_card:
                return ItemAddBankCardBinding.bind(view, bindingComponent);
            case R.layout.item_bank_card:
                return ItemBankCardBinding.bind(view, bindingComponent);
            case R.layout.item_my_following:
                return ItemMyFollowingBinding.bind(view, bindingComponent);
            case R.layout.item_my_invite:
                return ItemMyInviteBinding.bind(view, bindingComponent);
            case R.layout.item_my_sign_up:
                return ItemMySignUpBinding.bind(view, bindingComponent);
            case R.layout.item_pay_sheed:
                return ItemPaySheedBinding.bind(view, bindingComponent);
            case R.layout.item_pay_sheed_detail:
                return ItemPaySheedDetailBinding.bind(view, bindingComponent);
            case R.layout.item_recruit_info:
                return ItemRecruitInfoBinding.bind(view, bindingComponent);
            case R.layout.item_take_out_money_detail:
                return ItemTakeOutMoneyDetailBinding.bind(view, bindingComponent);
            case R.layout.item_weekly_spend:
                return WeeklySpendItemBinding.bind(view, bindingComponent);
            case R.layout.item_weekly_spend_factory:
                return WeeklySpendFactoryBinding.bind(view, bindingComponent);
        }
        // Any id not listed, including the 0 that getLayoutId returns for an unknown tag, gives
        // null, so the caller gets no binding instead of an exception.
        return null;
    }

    // No layout of the app has a merge root, so there is never more than one root view.
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Whatever the id or the views, the result is null, so inflating more than one root never
        // produces a binding.
        return null;
    }

    /**
     * Maps the tag stored on a binding layout's root view back to its layout id. Only exact
     * strings match: a tag for the same layout with another suffix, say "layout/fragment_me_1",
     * falls through to 0.
     */
    int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException in Java, so null is caught first
        // and treated like an unknown tag.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/dialog_agent_0":
                return R.layout.dialog_agent;
            case "layout/fragment_add_bank_card_0":
                return R.layout.fragment_add_bank_card;
            case "layout/fragment_bank_card_0":
                return R.layout.fragment_bank_card;
            case "layout/fragment_clock_in_photo_0":
                return R.layout.fragment_clock_in_photo;
            case "layout/fragment_invite_0":
                return R.layout.fragment_invite;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_main_0":
                return R.layout.fragment_main;
            case "layout/fragment_me_0":
                return R.layout.fragment_me;
            case "layout/fragment_modify_phone_number_by_old_number_0":
                return R.layout.fragment_modify_phone_number_by_old_number;
            case "layout/fragment_modify_phone_number_by_verify_account_0":
                return R.layout.fragment_modify_phone_number_by_verify_account;
            case "layout/fragment_modify_phone_number_verify_new_number_0":
                return R.layout.fragment_modify_phone_number_verify_new_number;
            case "layout/fragment_my_following_0":
                return R.layout.fragment_my_following;
            case "layout/fragment_my_invite_0":
                return R.layout.fragment_my_invite;
            case "layout/fragment_my_sign_up_0":
                return R.layout.fragment_my_sign_up;
            case "layout/fragment_ocr_0":
                return R.layout.fragment_ocr;
            case "layout/fragment_pay_sheet_0":
                return R.layout.fragment_pay_sheet;
            case "layout/fragment_pay_sheet_detail_0":
                return R.layout.fragment_pay_sheet_detail;
            case "layout/fragment_recruit_detail_0":
                return R.layout.fragment_recruit_detail;
            case "layout/fragment_recruit_info_list_0":
                return R.layout.fragment_recruit_info_list;
            case "layout/fragment_take_out_money_complete_0":
                return R.layout.fragment_take_out_money_complete;
            case "layout/fragment_takeout_money_0":
                return R.layout.fragment_takeout_money;
            case "layout/fragment_takeout_money_detail_0":
                return R.layout.fragment_takeout_money_detail;
            case "layout/fragment_wage_card_0":
                return R.layout.fragment_wage_card;
            case "layout/fragment_weekly_spend_0":
                return R.layout.fragment_weekly_spend;
            case "layout/fragment_weekly_spend_detail_0":
                return R.layout.fragment_weekly_spend_detail;
            case "layout/fragment_work_card_0":
                return R.layout.fragment_work_card;
            case "layout/include_recruit_info_0":
                return R.layout.include_recruit_info;
            case "layout/item_add_bank_card_0":
                return R.layout.item_add_bank_card;
            case "layout/item_bank_card_0":
                return R.layout.item_bank_card;
            case "layout/item_my_following_0":
                return R.layout.item_my_following;
            case "layout/item_my_invite_0":
                return R.layout.item_my_invite;
            case "layout/item_my_sign_up_0":
                return R.layout.item_my_sign_up;
            case "layout/item_pay_sheed_0":
                return R.layout.item_pay_sheed;
            case "layout/item_pay_sheed_detail_0":
                return R.layout.item_pay_sheed_detail;
            case "layout/item_recruit_info_0":
                return R.layout.item_recruit_info;
            case "layout/item_take_out_money_detail_0":
                return R.layout.item_take_out_money_detail;
            case "layout/item_weekly_spend_0":
                return R.layout.item_weekly_spend;
            case "layout/item_weekly_spend_factory_0":
                return R.layout.item_weekly_spend_factory;
        }
        // 0 is never a valid Android resource id, so it signals that the tag names no known
        // binding layout; getDataBinder returns null for it.
        return 0;
    }

    String convertBrIdToString(int id) {
        // Ids outside 0..7 return null instead of throwing ArrayIndexOutOfBoundsException; for
        // example, -1 and 8 both give null.
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
        // In-range ids can still give null: 1 and 3 have no name, while 4 gives "item".
        return BR_NAMES[id];
    }
}
