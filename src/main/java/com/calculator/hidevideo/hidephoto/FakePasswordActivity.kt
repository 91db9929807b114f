/*
 * Shows a secure, lockable screen listing strings stored as a JSON array in preferences under
 * "CAL_FAKE_PASS". The list is loaded in onCreate and loaded again in onResume. Each load replaces
 * the items list object, so a new adapter is bound to the RecyclerView each time. A lock overlay
 * from the included layout is shown or hidden by the lock callbacks. The bottom bar is toggled by
 * whether the list is empty.
 */
package com.calculator.hidevideo.hidephoto

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import app.ui.binding.LockLayoutBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.PagerLayoutBinding
import com.calculator.hidevideo.hidephoto.FakePasswordClickListener as ActivityClickListener
import com.calculator.hidevideo.hidephoto.adapter.FakePasswordAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.PrefsManager

import java.lang.reflect.Type

class FakePasswordActivity : BaseLockActivity(), View.OnClickListener {

    companion object {
        const val MODE_NONE = 0
    }

    lateinit var binding: PagerLayoutBinding
    lateinit var adapter: FakePasswordAdapter
    lateinit var layoutManager: GridLayoutManager
    var items: MutableList<String> = arrayListOf()
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = PagerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<FloatingActionButton>(R.id.add_fab).setOnClickListener(ActivityClickListener(this, 0))

        // Items must be loaded before the adapter is built, because the adapter receives this list
        // reference.
        initItemsData()
        layoutManager = GridLayoutManager(this, 1)
        adapter = FakePasswordAdapter(items, layoutManager, this)
        recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        updateEmptyState()
        binding.tvTitle.text = getString(R.string.fake_password)
        binding.frBack.setOnClickListener(ActivityClickListener(this, 1))


        val lockInclude = LockLayoutBinding.bind(binding.lockInclude.root)
        initLockScreen(lockInclude)
    }

    /**
     * The overlay covers the content while locked, and unlockNow hides it with GONE.
     */
    override fun lockNow() {
        binding.lockInclude.root.visibility = View.VISIBLE
    }

    override fun unlockNow() {
        binding.lockInclude.root.visibility = View.GONE
    }

    fun updateEmptyState() {
        // Only acts while the pager is visible; otherwise the bottom bar keeps its current
        // visibility. An empty list shows the bar, and one stored string hides it.
        if (binding.contentPager.visibility == View.VISIBLE) {
            if (items.isNotEmpty()) {
                binding.bottomBar.visibility = View.GONE
            } else {
                binding.bottomBar.visibility = View.VISIBLE
            }
        }
    }

    /** The name ItemClickHandler calls after a row is deleted. */
    fun updateEmptyView() = updateEmptyState()

    fun initItemsData() {
        items = ArrayList()
        // The default is an empty list serialized as "[]", so a missing key yields an empty list.
        val strList = PrefsManager.getInstance().getDataStr(
            "CAL_FAKE_PASS",
            Gson().toJson(items)
        )
        val type: Type = object : TypeToken<ArrayList<String>>() {}.type
        items = Gson().fromJson(strList, type)
    }

    override fun onClick(view: View?) {
        TODO()
    }

    override fun onResume() {
        super.onResume()
        initItemsData()
        // The previous adapter still holds the old list object, so a fresh one is bound.
        adapter = FakePasswordAdapter(items, layoutManager, this)
        recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
        updateEmptyState()
    }
}
