/*
 * Callbacks the OCR view model makes, through a weak reference, to open a scanner or close the
 * page.
 */
package com.alrivel.superemployee.identify;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

public interface IdCardView extends ViewModelOwner {

    /**
     * 打开正面拍摄扫描仪
     */
    void openFrontScanner();

    /**
     * 关闭身份证识别页
     */
    void finish();

    /**
     * 打开反面拍摄扫描仪
     */
    void openBackScanner();
}
