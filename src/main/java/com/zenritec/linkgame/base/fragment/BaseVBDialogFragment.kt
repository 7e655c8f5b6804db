package com.zenritec.linkgame.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zenritec.linkgame.base.viewmodel.DialogEventViewModel
import java.lang.reflect.ParameterizedType

/**
 * The binding class is read from the type argument given to this class, as BaseVBActivity does.
 * Choices are reported through the showing activity's DialogEventViewModel.
 */
abstract class BaseVBDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB

    /**
     * Taken from the activity's store, so it is the same instance BaseVBActivity observes.
     */
    protected val dialogEventViewModel: DialogEventViewModel by lazy {
        ViewModelProvider(requireActivity())[DialogEventViewModel::class.java]
    }

    private var isArgumentValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the dialog is made, so a rejected one is removed without ever showing.
        isArgumentValid = initArgument()
        if (!isArgumentValid) {
            showsDialog = false
            dismissAllowingStateLoss()
            return
        }
        isCancelable = enableCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(cancelOnTouchOutside())
            window?.setGravity(getGravity())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Walks up to the class that extends this one directly, since only it names the binding.
        var cls: Class<*> = javaClass
        while (cls.superclass != BaseVBDialogFragment::class.java) {
            cls = cls.superclass
        }
        val bindingClass = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate = bindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        binding = inflate.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isArgumentValid) {
            return
        }
        initView()
        initData()
    }

    /**
     * 初始化传参
     * @return false 时不展示并移除该弹窗
     */
    open fun initArgument(): Boolean = true

    abstract fun initView()

    abstract fun initData()

    open fun getGravity(): Int = Gravity.CENTER

    open fun cancelOnTouchOutside(): Boolean = true

    /**
     * False also ignores the back key.
     */
    open fun enableCancel(): Boolean = true

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.name)
    }
}
