/*
 * Serializable holder for province, district and municipality lists, each starting empty and
 * replaceable through its var property.
 */
package com.fenriria.nepalpolice.sharedpreferences

import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.features.common.sharedadapter.Province
import java.io.Serializable

class MetaData : Serializable {
    companion object {
        /**
         * Holds the simple class name of MetaManager, not of MetaData.
         */
        var TAG:String = MetaManager::class.java.simpleName
    }

    var provinceList = ArrayList<Province>()

    var districtList = ArrayList<District>()

    var municipalityList = ArrayList<Municipality>()
}
