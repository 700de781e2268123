// Stand-in for the uni-app SDK's io.dcloud.feature.uniapp.ui.component.AbsVContainer: the parent
// container of a component; nothing here reads it.
package io.dcloud.feature.uniapp.ui.component

open class AbsVContainer<T>
