// Stand-in for the uni-app SDK's io.dcloud.feature.uniapp.ui.action.AbsComponentData: the data a
// component is created from (tag, attributes); nothing here reads it.
package io.dcloud.feature.uniapp.ui.action

open class AbsComponentData<T>
