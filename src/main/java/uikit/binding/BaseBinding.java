package uikit.binding;

import androidx.viewbinding.ViewBinding;

/**
 * 组件Binding的基类
 */
public abstract class BaseBinding implements ViewBinding {
}
