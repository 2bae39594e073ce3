/*
 * Builds a semantics tree over layout nodes, where each instance wraps one layout node, its head
 * modifier node and a SemanticsSettings. Parent, children, merged configuration and bounds are
 * worked out on demand rather than stored. Children come from collectNodes, which walks down the
 * layout tree to the nearest nodes whose X.d(8) check holds; createChild can add synthetic
 * children for a role or a content description. Merging chains fold the configs of their
 * non-merging descendants into a copy of their own config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ModifierNodeChain {
    public final ListNode headNode;
    /**
     * Passed on to every chain built by collectNodes and findParent. Together with
     * isMergingDescendants it decides isMergingSemantics, and in findParent it turns on the search
     * for a merging ancestor.
     */
    public final boolean isSelfInclusive;
    public final androidx.compose.ui.node.b layoutNode;
    public final SemanticsSettings semanticsConfig;
    /**
     * Set only by createChild. A non-null value marks a synthetic child: findParent returns it
     * directly and collectChildrenList gives that child no children.
     */
    public ModifierNodeChain parent;
    /**
     * Copied from the layout node's t value; createChild adds an offset to it for synthetic
     * children.
     */
    public final int depth;

    public ModifierNodeChain(ListNode headNode, boolean isSelfInclusive, androidx.compose.ui.node.b layoutNode, SemanticsSettings semanticsConfig) {
        this.headNode = headNode;
        this.isSelfInclusive = isSelfInclusive;
        this.layoutNode = layoutNode;
        this.semanticsConfig = semanticsConfig;
        this.depth = layoutNode.t;
    }

    /**
     * With mask bit 1 set, includeReparented is the inverse of isSelfInclusive; otherwise it is
     * false. Mask bit 2 set turns includeFakeNodes off, so mask 2 gives getChildren(false, false).
     */
    public static List collectChildren$default(int mask, ModifierNodeChain chain) {
        return chain.getChildren((mask & 1) != 0 ? !chain.isSelfInclusive : false, (mask & 2) == 0);
    }

    /**
     * Returns coordinator's bounds as seen from the nearest ancestor chain whose layout node holds
     * an active SemanticsModifier, climbing parent by parent until one is found. Rect2.ZERO is
     * returned once no parent is left.
     */
    public final Rect2 hitTest(LayoutNodeWrapper coordinator) {
        ModifierNodeChain parentChain = this.findParent();
        if (parentChain == null) {
            return Rect2.ZERO;
        }
        // The scan starts at the parent layout node's X.i node and follows child links. It stops
        // once aggregateChildKindSet shows that no later node carries bit 8.
        ListNode node = (ListNode) parentChain.layoutNode.X.i;
        // Kind bit 8 marks semantics nodes
        int semanticsKinds = node.aggregateChildKindSet & 8;
        LayoutNodeWrapper wrapper = null;
        ListNode found;
        search: {
            if (semanticsKinds != 0) {
                for (; node != null; node = node.child) {
                    if ((node.kindSet & 8) != 0) {
                        found = node;
                        NodeVector stack = null;
                        // Depth-first walk of one node and its delegates. An active
                        // SemanticsModifier ends the whole search, a delegating node has its bit-8
                        // delegates expanded, and other nodes go on with whatever
                        // AnimationSpecs.popOrNull returns from the stack.
                        while (found != null) {
                            if (found instanceof SemanticsModifier) {
                                if (((SemanticsModifier) found).isActive()) {
                                    break search;
                                }
                            } else if ((found.kindSet & 8) != 0 && found instanceof DelegatingListNode) {
                                ListNode delegate = ((DelegatingListNode) found).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 8) != 0) {
                                        // A single matching delegate is followed in place without
                                        // using the stack. From the second match on, the pending
                                        // node and each further delegate are pushed onto a stack
                                        // created lazily with room for 16.
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ListNode[16], 0);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = AnimationSpecs.popOrNull(stack);
                        }
                    }
                    if ((node.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                }
            }
            // Reached only when the scan finds no active SemanticsModifier, because break search
            // jumps past this reset.
            found = null;
        }
        SemanticsModifier semanticsModifier = (SemanticsModifier) found;
        if (semanticsModifier != null) {
            wrapper = AnimationSpecs.requireCoordinator(semanticsModifier, 8);
        }
        if (wrapper == null) {
            return parentChain.hitTest(coordinator);
        }
        return wrapper.localBoundingBoxOf(coordinator, true);
    }

    /**
     * Builds a synthetic child from a new SemanticsSettings with both flags false, which mutator
     * then fills. Its new layout node gets depth plus 1,000,000,000 when role is given, or plus
     * 2,000,000,000 otherwise; depth 5 with a role gives 1000000005. The child is never
     * self-inclusive and links back to this chain.
     */
    public final ModifierNodeChain createChild(SemanticsRole role, ComposeFunction1 mutator) {
        SemanticsSettings config = new SemanticsSettings();
        config.isMergingDescendants = false;
        config.isClearingSemantics = false;
        mutator.invoke(config);
        ModifierNodeChain child = new ModifierNodeChain(new FakeSemanticsNode(mutator), false,
                new androidx.compose.ui.node.b(this.depth + (role != null ? 1000000000 : 2000000000), true), config);
        child.parent = this;
        return child;
    }

    /**
     * Appends chains for root's nearest qualifying descendants, in child order. A child that
     * passes J() and is not i0 is wrapped by kotlin.collections.b.i when child.X.d(8) holds;
     * otherwise its own children are searched in its place.
     */
    public final void collectNodes(androidx.compose.ui.node.b root, ArrayList list) {
        NodeVector children = root.A();
        Object[] items = children.items;
        int size = children.size;
        for (int i = 0; i < size; ++i) {
            androidx.compose.ui.node.b child = (androidx.compose.ui.node.b) items[i];
            if (child.J() && !child.i0) {
                if (child.X.d(8)) {
                    list.add(kotlin.collections.b.i(child, this.isSelfInclusive));
                } else {
                    this.collectNodes(child, list);
                }
            }
        }
    }

    /**
     * A synthetic child uses its parent's coordinator. Other chains use the root semantics
     * modifier's coordinator, or layoutNode.X.b as an InnerNodeCoordinator when there is no such
     * modifier.
     */
    public final LayoutNodeWrapper getNodeCoordinator() {
        LayoutNodeWrapper nodeCoordinator;
        if (this.hasParent()) {
            ModifierNodeChain parentChain = this.findParent();
            if (parentChain != null) {
                nodeCoordinator = parentChain.getNodeCoordinator();
            } else {
                nodeCoordinator = null;
            }
        } else {
            SemanticsModifier rootModifier = this.findRootModifier();
            if (rootModifier != null) {
                nodeCoordinator = AnimationSpecs.requireCoordinator(rootModifier, 8);
            } else {
                nodeCoordinator = (InnerNodeCoordinator) this.layoutNode.X.b;
            }
        }
        return nodeCoordinator;
    }

    /**
     * Appends this chain's children to list, then inspects only the part it added: if list held 2
     * entries and 3 children were added, indices 2 to 4 are checked. Merging children go to result
     * without descending further. Non-merging children are searched recursively unless they clear
     * semantics, in which case their subtree is dropped.
     */
    public final void collectFlattened(ArrayList list, ArrayList result) {
        int start = list.size();
        collectChildrenList(list, false);

        int end = list.size();

        for (int i = start; i < end; ++i) {
            ModifierNodeChain item = (ModifierNodeChain) list.get(i);

            if (item.isMergingSemantics()) {
                result.add(item);
            } else if (!item.semanticsConfig.isClearingSemantics) {
                item.collectFlattened(list, result);
            }
        }
    }

    /**
     * Searches the layout node's modifier nodes with the same stack-based delegate walk as
     * hitTest. A non-merging chain returns the first active semantics modifier found. Either kind
     * of chain returns null when no node carries bit 8.
     */
    public final SemanticsModifier findRootModifier() {
        boolean merging = this.semanticsConfig.isMergingDescendants;
        androidx.compose.ui.node.b layoutNode = this.layoutNode;
        if (!merging) {
            ListNode node = (ListNode) layoutNode.X.i;
            if ((node.aggregateChildKindSet & 8) != 0) {
                for (; node != null; node = node.child) {
                    if ((node.kindSet & 8) != 0) {
                        ListNode current = node;
                        NodeVector stack = null;
                        while (current != null) {
                            if (current instanceof SemanticsModifier) {
                                if (((SemanticsModifier) current).isActive()) {
                                    return (SemanticsModifier) current;
                                }
                            } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingListNode) {
                                ListNode delegate = ((DelegatingListNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 8) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ListNode[16], 0);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = AnimationSpecs.popOrNull(stack);
                        }
                    }
                    if ((node.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                }
            }
            return null;
        }
        ListNode node = (ListNode) layoutNode.X.i;
        if ((node.aggregateChildKindSet & 8) == 0) {
            return null;
        }
        // Prefer a modifier that merges descendants, else the first active one
        SemanticsModifier firstActive = null;
        for (; node != null; node = node.child) {
            if ((node.kindSet & 8) != 0) {
                ListNode current = node;
                NodeVector stack = null;
                while (current != null) {
                    if (current instanceof SemanticsModifier) {
                        SemanticsModifier candidate = (SemanticsModifier) current;
                        if (candidate.isActive()) {
                            if (candidate.mergesDescendants()) {
                                return candidate;
                            }
                            if (firstActive == null) {
                                firstActive = candidate;
                            }
                        }
                    } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingListNode) {
                        ListNode delegate = ((DelegatingListNode) current).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 8) != 0) {
                                if (++count == 1) {
                                    current = delegate;
                                } else {
                                    if (stack == null) {
                                        stack = new NodeVector(new ListNode[16], 0);
                                    }
                                    if (current != null) {
                                        stack.add(current);
                                        current = null;
                                    }
                                    stack.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    current = AnimationSpecs.popOrNull(stack);
                }
            }
            if ((node.aggregateChildKindSet & 8) == 0) {
                break;
            }
        }
        return firstActive;
    }

    /**
     * Bounds of this chain's coordinator relative to the root returned by
     * CoordinatorUtils.findRoot. Rect2.ZERO is returned when there is no coordinator or its tail
     * node is not attached.
     */
    public final Rect2 getLocalBounds() {
        Rect2 bounds = Rect2.ZERO;

        LayoutNodeWrapper root = this.getNodeCoordinator();

        if (root != null) {
            boolean attached = root.tailNode().isAttached;
            if (!attached) {
                root = null;
            }
            if (root != null) {
                bounds = CoordinatorUtils.findRoot(root).localBoundingBoxOf(root, true);
            }
        }
        return bounds;
    }

    /**
     * Uses the same attachment check as getLocalBounds, but the box comes from
     * CoordinatorUtils.boundingBoxInRoot.
     */
    public final Rect2 getBoundingBox() {
        Rect2 bounds = Rect2.ZERO;

        LayoutNodeWrapper root = this.getNodeCoordinator();

        if (root != null) {
            boolean attached = root.tailNode().isAttached;
            if (!attached) {
                root = null;
            }
            if (root != null) {
                bounds = CoordinatorUtils.boundingBoxInRoot(root, true);
            }
        }
        return bounds;
    }

    /**
     * A chain that clears semantics has no children unless includeReparented is set. A merging
     * chain returns the merging descendants found by collectFlattened and ignores
     * includeFakeNodes. Any other chain returns collectChildrenList, which adds synthetic role and
     * description children when includeFakeNodes is true.
     */
    public final List getChildren(boolean includeReparented, boolean includeFakeNodes) {
        if (!includeReparented && this.semanticsConfig.isClearingSemantics) {

            return EmptyList.s;
        } else {
            ArrayList list = new ArrayList();

            if (this.isMergingSemantics()) {
                ArrayList result = new ArrayList();
                this.collectFlattened(list, result);
                return result;
            } else {
                return this.collectChildrenList(list, includeFakeNodes);
            }
        }
    }

    /**
     * For a merging chain, copies both flags and all props into a new SemanticsSettings, then lets
     * mergeDescendants fold descendant configs into that copy, so the chain's own config stays
     * unchanged. Any other chain gets semanticsConfig itself, not a copy.
     */
    public final SemanticsSettings getMergedConfig() {
        SemanticsSettings config;

        if (this.isMergingSemantics()) {
            SemanticsSettings merged = new SemanticsSettings();
            merged.isMergingDescendants = this.semanticsConfig.isMergingDescendants;
            merged.isClearingSemantics = this.semanticsConfig.isClearingSemantics;
            merged.props.putAll(this.semanticsConfig.props);
            config = merged;
            ArrayList list = new ArrayList();

            this.mergeDescendants(list, config);
        } else {
            config = this.semanticsConfig;
        }
        return config;
    }

    /**
     * A synthetic child returns its stored parent. Otherwise a self-inclusive chain first looks
     * for the nearest ancestor whose x() config merges descendants, and falls back to the nearest
     * ancestor passing X.d(8). The result is wrapped with this chain's isSelfInclusive, or is null
     * when no ancestor qualifies.
     */
    public final ModifierNodeChain findParent() {
        ModifierNodeChain parentChain = this.parent;
        if (parentChain != null) {
            return parentChain;
        }
        androidx.compose.ui.node.b layoutNode = this.layoutNode;
        boolean selfInclusive = this.isSelfInclusive;
        androidx.compose.ui.node.b found;
        search: {
            if (selfInclusive) {
                for (found = layoutNode.v(); found != null; found = found.v()) {
                    SemanticsSettings config = found.x();
                    if (config != null && config.isMergingDescendants) {
                        break search;
                    }
                }
            }
            found = null;
        }
        if (found == null) {
            found = layoutNode.v();
            while (found != null && !found.X.d(8)) {
                found = found.v();
            }
        }
        if (found == null) {
            return null;
        }
        return kotlin.collections.b.i(found, selfInclusive);
    }

    /**
     * Without a root semantics modifier, the inner coordinator's boundsInRoot is returned.
     * Otherwise NodeGeometry.nodeBounds measures that modifier's node and is told whether the
     * config holds an ON_CLICK action.
     */
    public final Rect2 getInnerBounds() {
        SemanticsModifier rootModifier = this.findRootModifier();

        if (rootModifier == null) {
            return ((InnerNodeCoordinator) this.layoutNode.X.b).boundsInRoot();
        }

        ListNode node = ((ListNode) rootModifier).node;
        AccessibilityKey clickKey = SemanticsActionKeys.ON_CLICK;
        Object clickAction = this.semanticsConfig.props.get(clickKey);

        return NodeGeometry.nodeBounds(node, clickAction != null, true);
    }

    public final boolean hasParent() {
        return this.parent != null;
    }

    public final boolean isMergingSemantics() {
        return this.isSelfInclusive && this.semanticsConfig.isMergingDescendants;
    }

    /**
     * Folds each non-merging child's config into accumulator and then recurses into that child, so
     * a run of non-merging levels ends up in one config. Merging children keep their own semantics
     * and are skipped, and a chain that clears semantics contributes nothing below it. result is
     * shared scratch space, read only from originalSize onward.
     */
    public final void mergeDescendants(ArrayList result, SemanticsSettings accumulator) {
        if (!this.semanticsConfig.isClearingSemantics) {
            int originalSize = result.size();
            collectChildrenList(result, false);
            int end = result.size();

            for (int i = originalSize; i < end; ++i) {
                ModifierNodeChain item = (ModifierNodeChain) result.get(i);
                if (!item.isMergingSemantics()) {
                    accumulator.mergeFrom(item.semanticsConfig);
                    item.mergeDescendants(result, accumulator);
                }
            }
        }
    }

    /**
     * Returns list itself with this chain's children appended after whatever entries the caller
     * already put there. A synthetic child returns EmptyList instead.
     */
    public final List collectChildrenList(ArrayList list, boolean includeFakeNodes) {
        if (this.hasParent()) {
            return EmptyList.s;
        }
        this.collectNodes(this.layoutNode, list);

        // Synthetic children are added only for a merging config with at least one real child in
        // list. The role child is appended at the end and the description child is inserted at
        // index 0.
        if (includeFakeNodes) {
            SemanticsSettings config = this.semanticsConfig;
            PropertyMap props = config.props;
            SemanticsRole role = (SemanticsRole) props.get(SemanticsKeys.ROLE);
            if (role != null && config.isMergingDescendants && !list.isEmpty()) {
                list.add(this.createChild(role, new ActionDispatcher(role, (byte) 17)));
            }

            AccessibilityKey descriptionKey = SemanticsKeys.CONTENT_DESCRIPTION;
            if (props.containsKey(descriptionKey) && !list.isEmpty() && config.isMergingDescendants) {
                List descriptions = (List) props.get(descriptionKey);
                String description;
                if (descriptions != null) {
                    // The description text is whatever kotlin.collections.a.C0 returns for the
                    // list; a null list or a null result adds no child.
                    description = (String) kotlin.collections.a.C0(descriptions);
                } else {
                    description = null;
                }
                if (description != null) {
                    list.add(0, this.createChild(null, new DispatchLambda((byte) 14, description)));
                }
            }
        }

        return list;
    }
}
