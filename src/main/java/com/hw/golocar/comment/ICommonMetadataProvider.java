/*
 * Declares one operation, convertAndSave, that yields a List of CommonMetadata.
 */
package com.hw.golocar.comment;

import java.util.List;

public interface ICommonMetadataProvider
{
    List<CommonMetadata> convertAndSave();
}
