/*
 * A single-line text input drawn as a white card, with a label on top and an underline below whose
 * color and thickness follow focus and an error flag, plus an optional clear icon. TextFieldCard
 * keeps only focus as local state. The text itself comes in through the value parameter, and every
 * edit goes out through onValueChange, including the clear icon's. ErrorTextField places
 * TextFieldCard in a column and shows a message under it when the error flag is set and a
 * non-empty message is given.
 */
package com.eltara.ma.app.ui.profile.ui.sections

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds

/**
 * The caller must pass each onValueChange result back in as value. Otherwise neither typing nor
 * the clear icon changes what is shown.
 */
@Composable
fun TextFieldCard(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    showDeleteIcon: Boolean = true
) {
    // Set only from BasicTextField's onFocusChanged callback. It controls the label color, the
    // underline color and the underline thickness, and is not saved across recreation.
    var isFocused by remember { mutableStateOf(false) }

    // The empty clickable gives the card click handling but performs no action, so a tap on the
    // card outside the text area does nothing.
    Card(
        modifier = modifier.clickable {},
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorResource(ColorRes.gray_200))
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Label and underline container
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Label
                Text(
                    text = label,
                    color = when {
                        // The error check comes first, so a focused field with isError set still
                        // shows the error color rather than the focus color.
                        isError -> Color(0xFFFF4444)
                        isFocused -> Color(0xFFBB277E)
                        else -> Color(0xFF6A6774)
                    },
                    fontSize = 14.sp,
                    modifier = Modifier.padding(start = 15.dp, top = 10.dp),
                    style = MaterialTheme.typography.titleMedium
                )

                // Text field background
                Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).background(Color.White)) {
                    // Underline
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (isFocused) 2.dp else 1.dp)
                            .align(Alignment.BottomCenter)
                            .background(
                                when {
                                    // Uses the same error-over-focus order as the label. Thickness
                                    // depends only on focus, so a focused field in error shows a
                                    // 2dp error-colored line.
                                    isError -> Color(0xFFFF4444)
                                    isFocused -> Color(0xFFBB277E)
                                    else -> Color(0xFFE0E0E0)
                                }
                            )
                    )

                    // Text field
                    Row(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).padding(bottom = 15.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The text shown is always the value parameter, so an edit appears only
                        // after the caller passes it back. singleLine keeps input on one line.
                        BasicTextField(
                            value = value,
                            onValueChange = onValueChange,
                            modifier = Modifier.weight(1f).onFocusChanged {
                                // Runs on every focus change, so the label and underline restyle
                                // as soon as the field gains or loses focus.
                                isFocused = it.isFocused
                            },
                            textStyle = TextStyle(
                                color = Color(0xFF1C1B1F),
                                fontSize = 14.sp
                            ),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // The hint shows only while the value is empty. It shares the
                                    // Box with innerTextField, so the cursor is drawn over the
                                    // hint.
                                    if (value.isEmpty()) {
                                        Text(
                                            text = hint,
                                            color = Color(0xFF9C9FA5),
                                            fontSize = 14.sp
                                        )
                                    }
                                    // Calling innerTextField is what draws the editable text; the
                                    // decoration Box only adds the hint around it.
                                    innerTextField()
                                }
                            }
                        )
                    }
                }
            }

            // Delete icon
            if (value.isNotEmpty() && showDeleteIcon) {
                // Aligned to the end of the outer Box, so it is centered vertically on the whole
                // card, label included, and sits over the field row.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .size(15.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Clearing sends an empty string through onValueChange. Once the caller passes
                    // that back, the value is empty, so the icon is removed and the hint shows
                    // again.
                    Icon(
                        painter = painterResource(DrawableIds.ic_delete_icon),
                        contentDescription = "Clear text",
                        modifier = Modifier.size(15.dp).clickable { onValueChange("") },
                        tint = Color(0xFF9C9FA5)
                    )
                }
            }
        }
    }
}

/**
 * Passes its arguments to TextFieldCard unchanged. The caller's modifier applies to the
 * surrounding Column, while the card itself always fills the column's width.
 */
@Composable
fun ErrorTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String,
    isError: Boolean,
    errorMsg: String? = null,
    modifier: Modifier = Modifier,
    showDeleteIcon: Boolean = true
) {
    Column(modifier = modifier) {
        TextFieldCard(
            value = value,
            onValueChange = onValueChange,
            label = label,
            hint = hint,
            modifier = Modifier.fillMaxWidth(),
            isError = isError,
            showDeleteIcon = showDeleteIcon
        )

        // With isError true but errorMsg null or empty, no message is shown, and only the red
        // label and underline mark the error. The null check lets errorMsg be used as a non-null
        // String below.
        if (isError && !errorMsg.isNullOrEmpty()) {
            Text(
                text = errorMsg,
                color = Color(0xFFFF4444),
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp),
                textAlign = TextAlign.Start
            )
        }
    }
}
