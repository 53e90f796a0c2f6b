/*
 * Gives each screen a ViewModel and a view binding chosen by reflection from its own type
 * arguments. It also offers loading-dialog helpers backed by LoadingManager.
 */
package com.syrerex.day.note.app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.loading.LoadingManager
import me.bse.jkmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Activity base: creates the ViewModel and inflates the binding named by the type arguments, then
 * runs initView, initObserver and initData in that order.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The concrete activity's direct superclass must be BaseActivity with both type arguments
        // written out. If it is not, the cast fails, or the arguments are not Class objects.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(types[0] as Class<VM>)
        // This calls the binding class's static inflate(LayoutInflater). The binding class must
        // declare that method, or getMethod throws.
        @Suppress("UNCHECKED_CAST")
        binding = (types[1] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        // The content view is set before the init hooks, so the views exist when initView runs.
        setContentView(binding.root)
        initView(savedInstanceState)
        initObserver()
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    open fun initData() {}

    fun showLoading(message: String) {
        LoadingManager.getInstance().show(this, false, message)
    }

    fun dismissLoading() {
        LoadingManager.getInstance().dismiss()
    }
}
