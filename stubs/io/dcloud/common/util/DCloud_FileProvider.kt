// Stand-in for the uni-app runtime's file provider (io.dcloud.common.util.DCloud_FileProvider,
// authority <package>.dc.fileprovider): androidx's FileProvider over the app's own files
// (res/xml/dcloud_file_paths.xml), read-only to apps granted the URI.
package io.dcloud.common.util

import androidx.core.content.FileProvider

class DCloud_FileProvider : FileProvider()
