/*
 * Hosts the ID-card recognition screen and builds its fragment and OCRViewModel. It launches the
 * scanning activity with request code 3 for the card front or 4 for the back. When the result code
 * is 1, that request code is passed to the view model, which is the only way it learns which side
 * was read. All other result codes only show a toast.
 */
package com.alrivel.superemployee.identify;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.linkface.idcard.IDCardRecognizer;
import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;
import com.alrivel.superemployee.util.ToastUtils;

/**
 * @Description: 身份证识别activity
 */
public class OCRActivity extends BaseMVVMActivity implements IdCardView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return findOrCreateViewModel();
    }

    @NonNull
    @Override
    protected  BaseFragment createFragment() {
        return findOrCreateFragment();
    }

    @NonNull
    protected IdCardFragment findOrCreateFragment(){
        return IdCardFragment.newInstance();
    }

    @NonNull
    protected OCRViewModel findOrCreateViewModel() {
        return new OCRViewModel();
    }
    @Override
    public void openFrontScanner() {

        startActivityForResult(
                buildScanIntent(IDCardRecognizer.Mode.FRONT, "请将身份证正面放入扫描框内"), 3);
    }

    @Override
    public void openBackScanner() {
        startActivityForResult(
                buildScanIntent(IDCardRecognizer.Mode.BACK, "请将身份证反面放入扫描框内"), 4);
    }

    /**
     * Both scanners share these extras and differ only in recognition mode and tip text. The other
     * extras fix portrait orientation and turn on auto focus and the image flag.
     */
    private Intent buildScanIntent(IDCardRecognizer.Mode mode, String scanText) {
        Intent intent = new Intent(this, SuperEmployeeIDCardActivity.class);

        intent.putExtra("com.linkface.card.backDrawable", R.drawable.ic_left_arrow);

        intent.putExtra("com.linkface.idcard.recognizeMode", mode);

        intent.putExtra("com.linkface.card.scanTips", scanText);

        intent.putExtra("com.linkface.card.image", true);

        intent.putExtra("com.linkface.card.orientation", Configuration.ORIENTATION_PORTRAIT);

        intent.putExtra("com.linkface.card.scan.auto.focus", true);

        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. The result codes 3 and 4 here are scanner
        // outcomes and are unrelated to the request codes 3 and 4 used to launch the scanner.
        switch (resultCode) {
            case 3:
                ToastUtils.show("算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误");
                break;
            case 2:
                ToastUtils.show("摄像头不可用，或用户拒绝授权使用");
                break;
            case 0:
                ToastUtils.show("扫描被取消");
                break;
            // The cast assumes viewModel is the OCRViewModel returned by findOrCreateViewModel; a
            // subclass that returns another type would get a ClassCastException here.
            case 1:
                ((OCRViewModel)viewModel).handleScanResult(requestCode);
                break;
            case 4:
                ToastUtils.show("扫描失败，请重新扫描");
                break;
            default:
                ToastUtils.show("未知结果");
                break;
        }
    }
}
