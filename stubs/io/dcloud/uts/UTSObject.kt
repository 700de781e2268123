// Stand-in for the uni-app UTS runtime's io.dcloud.uts.UTSObject: the base class of UTS types.
package io.dcloud.uts

open class UTSObject
