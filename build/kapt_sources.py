#!/usr/bin/env python3
"""Keeps the given Dagger factories the ones compiled.

`stage` (before kapt): copies the main sources to target/kapt-src without the given
`*_KeyModule_ProvideFactory` files, which Dagger's processor would otherwise fail to write again.
`prune` (after kapt): drops from kapt's output each file that the sources already hold.
"""
import os, shutil, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ROOTS = [os.path.join(BASE, "src", "main", "java"), os.path.join(BASE, "stubs", "java")]
STAGED = os.path.join(BASE, "target", "kapt-src")
GENERATED = os.path.join(BASE, "target", "generated-sources", "kapt", "compile")

if sys.argv[1] == "stage":
    shutil.rmtree(STAGED, ignore_errors=True)
    for root in ROOTS:
        shutil.copytree(root, STAGED, dirs_exist_ok=True,
                        ignore=lambda d, names: [n for n in names if n.endswith("_KeyModule_ProvideFactory.java")])
else:
    for root in ROOTS:
        for d, _, names in os.walk(root):
            for n in names:
                generated = os.path.join(GENERATED, os.path.relpath(os.path.join(d, n), root))
                if os.path.exists(generated):
                    os.remove(generated)
