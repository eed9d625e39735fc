/*
 * Empty FileProvider subclass; all behaviour is inherited from FileProvider unchanged.
 */
package ma.inwi.selfcaremobile.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
