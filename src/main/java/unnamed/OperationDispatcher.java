/*
 * Acts as a two-argument lambda whose behavior is picked by the kind byte fixed at construction.
 * Its branches cover a fold step that splits modifier elements into two chains, calls to
 * onboarding composables, indexed lookups, LayoutSpec setters and a counter. The rest are saver
 * functions that turn saveable states, styled text, text styles and wrapped values into lists or
 * plain values. Each case casts input and value to the types its kind expects, so a mismatched
 * pairing fails with ClassCastException.
 */
package unnamed;

import com.velmelio.booming.data.model.QueueSong;
import com.velmelio.booming.ui.screen.onboard.OnboardingComposables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class OperationDispatcher implements ComposeLambda {
    public final byte kind;

    public OperationDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * The int parameter is not read; like the other constructor, this one only sets kind.
     */
    public OperationDispatcher(int unused, byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input, Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;

        ModifierElement element;
        switch(kind) {
            case 0:
                ModifierSplit split = (ModifierSplit)input;
                element = (ModifierElement)value;
                // Placement, sizing and spacing elements join the first chain and every other
                // element joins the second; a new ModifierSplit is returned each time.
                if (!(element instanceof PlacementElement) && !(element instanceof SizingElement) && !(element instanceof SpacingElement)) {
                    return new ModifierSplit(split.first, split.second.then(element));
                }

                return new ModifierSplit(split.first.then(element), split.second);
            case 1:
                OnboardingComposables.pageContent((ComposeScope)input, Assertions.updateChangedFlags(1));
                return unit;
            case 2:
                OnboardingComposables.footerContent((ComposeScope)input, Assertions.updateChangedFlags(1));
                return unit;
            case 3:
                // The index is unboxed from Integer, so a null value throws NullPointerException;
                // cases 4 to 6 work the same way.
                return ((IndexedSource)input).itemAt((Integer)value);
            case 4:
                return ((IndexedSource)input).keyAt((Integer)value);
            case 5:
                return ((IndexedSource)input).labelAt((Integer)value);
            case 6:
                return ((IndexedSource)input).typeAt((Integer)value);
            case 7:
                Integer position = (Integer)input;
                QueueSong song = (QueueSong)value;
                position.intValue();
                // Returns the song's key; the position is unboxed but does not change the result.
                return song.key;
            // Cases 8 to 10 each assign one LayoutSpec field and return Unit.
            case 8:
                ((LayoutSpec)input).modifier = (ModifierChain)value;
                return unit;
            case 9:
                ((LayoutSpec)input).verticalAlignment = ((VerticalAlignment)value).value;
                return unit;
            case 10:
                ((LayoutSpec)input).horizontalAlignment = ((HorizontalAlignment)value).value;
                return unit;
            case 11:
                int count = (Integer)input;
                CountedItem item = (CountedItem)value;
                // Ignores the item and returns the count plus one, so 3 becomes 4, and folding
                // over n items from 0 yields n.
                return count + 1;
            case 12:
                SaverScope scope = (SaverScope)input;
                SaveableStates states = (SaveableStates)value;
                SlotMap registries = states.registries;
                Map savedStates = states.savedStates;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Metadata is scanned one long at a time, each long holding eight control bytes;
                // lastGroup, the final group scanned, is one less than the last array index.
                int lastGroup = metadata.length - 2;
                int group;
                long slot;
                int slotCount;
                if (lastGroup >= 0) {
                    group = 0;

                    while(true) {
                        long word = metadata[group];
                        long inverted = ~word;
                        long shifted = inverted << 7;
                        long masked = word & shifted;
                        // A group is processed unless every one of its bytes has the high bit set
                        // and the lowest bit clear.
                        if ((masked & -9187201950435737472L) != -9187201950435737472L) {
                            // Every group before lastGroup scans eight slots. At lastGroup the
                            // shifted sign bit is 1, giving seven slots, and the loop then stops.
                            slotCount = 8 - (~(group - lastGroup) >>> 31);

                            for(slot = 0L; slot < (long)slotCount; ++slot) {
                                // only occupied slots have the high bit of their control byte cleared
                                if ((word & 255L) < 128L) {
                                    // The slot index is group times eight plus slot, so group 2,
                                    // slot 3 gives 19; that index addresses both keys and values.
                                    int index = (group << 3) + (int)slot;
                                    // Each saved result replaces any existing entry for that key
                                    // in savedStates.
                                    savedStates.put(keys[index], ((RegistryEntry)values[index]).performSave());
                                }

                                word >>= 8;
                            }

                            if (slotCount != 8) {
                                break;
                            }
                        }

                        if (group == lastGroup) {
                            break;
                        }

                        ++group;
                    }
                }

                Iterable savedValues = (Iterable)savedStates.values();
                Iterator iterator = savedValues.iterator();

                while(iterator.hasNext()) {
                    // Each value is cast to Map, and empty ones are removed through the iterator,
                    // which changes savedStates itself.
                    if (((Map)iterator.next()).isEmpty()) {
                        iterator.remove();
                    }
                }

                Map result;
                // Returns the same savedStates map if any entry remains, otherwise null.
                if (savedStates.isEmpty()) {
                    result = null;
                } else {
                    result = savedStates;
                }

                return result;
            case 13:
                // Returns the value unchanged.
                return value;
            case 14:
                SaverScope textScope = (SaverScope)input;
                // The list holds the text first and the saved annotations second.
                return ListFactory.arrayListOf((Object[])(new Object[]{((StyledText)value).text, Savers.save(((StyledText)value).annotations, Savers.annotationRangeListSaver, textScope)}));
            case 15:
                SaverScope linkScope = (SaverScope)input;
                LinkStyles linkStyles = (LinkStyles)value;
                // The four styles are saved in the order style, focused, hovered, pressed, each
                // through the span style saver.
                return ListFactory.arrayListOf((Object[])(new Object[]{Savers.save(linkStyles.style, Savers.spanStyleSaver, linkScope), Savers.save(linkStyles.focusedStyle, Savers.spanStyleSaver, linkScope), Savers.save(linkStyles.hoveredStyle, Savers.spanStyleSaver, linkScope), Savers.save(linkStyles.pressedStyle, Savers.spanStyleSaver, linkScope)}));
            case 16:
                return ((VerbatimTtsValue)value).value;
            case 17:
                // Saves the transform as [scaleX, skewX].
                return ListFactory.arrayListOf((Object[])(new Float[]{((GeometricTransform)value).scaleX, ((GeometricTransform)value).skewX}));
            case 18:
                SaverScope indentScope = (SaverScope)input;
                TextIndent indent = (TextIndent)value;
                // Both indent values are wrapped in TextUnitValue and saved through the text unit
                // saver, first line then rest.
                return ListFactory.arrayListOf((Object[])(new Object[]{Savers.save(new TextUnitValue(indent.firstLine), Savers.textUnitSaver, indentScope), Savers.save(new TextUnitValue(indent.restLine), Savers.textUnitSaver, indentScope)}));
            case 19:
                return ((TextDecorationValue)value).mask;
            case 20:
                return ((FontWeight)value).weight;
            case 21:
                SaverScope listScope = (SaverScope)input;
                List ranges = (List)value;
                // Sized to the input list and filled in order, with one saved entry per annotation
                // range.
                ArrayList saved = new ArrayList(ranges.size());
                int rangeCount = ranges.size();
                int rangeIndex = 0;

                while(rangeIndex < rangeCount) {
                    saved.add(Savers.save((AnnotationRange)ranges.get(rangeIndex), Savers.annotationRangeSaver, listScope));
                    ++rangeIndex;
                }

                return saved;
            case 22:
                return ((BaselineShift)value).multiplier;
            case 23:
                TextRangeValue range = (TextRangeValue)value;
                // Splits the packed long into its high and low 32 bits, so packedValue (3 << 32) |
                // 7 gives [3, 7].
                return ListFactory.arrayListOf((Object[])(new Integer[]{(int)(range.packedValue >> 32), (int)(range.packedValue & 4294967295L)}));
            case 24:
                SaverScope shadowScope = (SaverScope)input;
                TextShadow shadow = (TextShadow)value;
                // Color and offset go through their own savers; blurRadius is stored as it is as
                // the third element.
                return ListFactory.arrayListOf((Object[])(new Object[]{Savers.save(new ColorValue(shadow.color), Savers.colorSaver, shadowScope), Savers.save(new OffsetValue(shadow.offset), Savers.offsetSaver, shadowScope), shadow.blurRadius}));
            case 25:
                return ((UrlValue)value).value;
            case 26:
                return ((LinkUrlValue)value).value;
            case 27:
                return ((ClickableTagValue)value).value;
            case 28:
                return ((LocaleListValue)value).value;
            default:
                // Any kind above 28 lands here and expects a LocaleValue.
                return ((LocaleValue)value).value;
        }
    }
}
