/*
 * Describes a function declaration: boolean traits such as external, infix, inline, operator,
 * suspend, hidden and expect, a non-null return type, the descriptors it overrides, the one it
 * derives from and an optional initial signature. Changed copies come from newCopyBuilder, whose
 * Builder setters each return a builder so calls chain before build produces the copy.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor extends CallableMember {
   boolean isExternal();

   @NotNull
   FunctionDescriptor getOriginal();

   /**
    * Redeclared from CallableMember with a non-null contract on the TypeDescriptor result.
    */
   @Override
   @NotNull
   TypeDescriptor getReturnType();

   @Nullable
   FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);

   @Override
   @NotNull
   Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

   @NotNull
   Builder<? extends FunctionDescriptor> newCopyBuilder();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();

   @Nullable
   FunctionDescriptor getInitialSignature();

   boolean isHidden();

   boolean isExpect();

   public interface Builder<D extends FunctionDescriptor> {
      @NotNull
      Builder<D> setDispatchReceiver(@Nullable ReceiverParameter receiver);

      @NotNull
      Builder<D> setExtensionReceiver(@Nullable ReceiverParameter receiver);

      /**
       * Callers must check the result, since building may produce no descriptor.
       */
      @Nullable
      D build();

      @NotNull
      Builder<D> setVisibility(@NotNull ClassModifier visibility);

      @NotNull
      Builder<D> setPreserveSource();

      @NotNull
      <V> Builder<D> putUserData(@NotNull CallableInfo.UserDataKey<V> key, V value);

      @NotNull
      Builder<D> setOriginal(@Nullable CallableMember original);

      @NotNull
      Builder<D> setCopy();

      @NotNull
      Builder<D> setHidden(boolean hidden);

      @NotNull
      Builder<D> setValueParameters(@NotNull List<FocusRequester> parameters);

      @NotNull
      Builder<D> setKind(@NotNull MemberKind kind);

      @NotNull
      Builder<D> setName(@NotNull Name name);

      @NotNull
      Builder<D> setPreserveOrigin();

      @NotNull
      Builder<D> setTypeParameters(@NotNull List<TreeNode> parameters);

      @NotNull
      Builder<D> setAnnotations(@NotNull Annotations annotations);

      @NotNull
      Builder<D> setModality(@NotNull TypeSubstitution modality);

      @NotNull
      Builder<D> setFakeOverride();

      @NotNull
      Builder<D> setSubstitution(@NotNull Substitution substitution);

      @NotNull
      Builder<D> setReturnType(@NotNull TypeDescriptor type);

      @NotNull
      Builder<D> setOverrideKind(@NotNull CallableMember.OverrideKind kind);

      @NotNull
      Builder<D> setOmitSignature();
   }
}
