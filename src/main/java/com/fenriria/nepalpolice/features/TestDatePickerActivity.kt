/*
 * Test screen where one button opens a date picker from the date-converter library, and the chosen
 * year, month and day are shown in a short toast.
 */
package com.fenriria.nepalpolice.features

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.hornet.dateconverter.DatePicker.DatePickerDialog
import com.fenriria.nepalpolice.databinding.ActivityTestDatePickerBinding
import com.fenriria.nepalpolice.framework.extensions.showShortToast

class TestDatePickerActivity : AppCompatActivity()
{
    private var binding: ActivityTestDatePickerBinding? = null
    /**
     * Non-null view of binding, valid only after onCreate has inflated it; earlier access throws.
     */
    private val mBinding get() = binding!!
    
    /**
     * A getter, so each read builds a new listener; the values are shown exactly as the dialog
     * reports them.
     */
    private val datePickerListener: DatePickerDialog.OnDateSetListener
        get() = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            showShortToast("Year: $year, Month: $monthOfYear, Day: $dayOfMonth")
        }
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityTestDatePickerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        
        mBinding.btnAction.setOnClickListener {
            DatePickerDialog.newInstance(datePickerListener).apply {
                show(supportFragmentManager, tag)
            }
        }
        
    }
}
