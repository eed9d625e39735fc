/*
 * Applies Kotlin-style default arguments before delegating to getFtthFormBlocks on the given
 * ApiService.
 */
package com.eltara.ma.app.data.net;

import kotlin.coroutines.Continuation;

public abstract class ApiDefaults {
   // Fills in the default block type and style for the bits set in defaultsMask.
   public static Object getBlocks$default(ApiService api, String first, String second, String type, String style, Continuation continuation, int defaultsMask, Object superCall) {
      // A non-null superCall always throws, so defaults are only filled in for direct calls.
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBlocks");
      } else {
         // Bit 4 marks the third parameter (type) and bit 8 the fourth (style). first and second
         // are passed exactly as given. A mask of 12 replaces both type and style, while 4
         // replaces only type.
         if ((defaultsMask & 4) != 0) {
            type = "forms_block";
         }

         if ((defaultsMask & 8) != 0) {
            style = "style6";
         }

         return api.getFtthFormBlocks(first, second, type, style, continuation);
      }
   }
}
