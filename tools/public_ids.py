#!/usr/bin/env python3
"""Writes values/public.xml into a copy of the app's res folder, so that aapt gives each resource the id
that the given constant classes (R, StringIds, IdResources, RawResourceIds, Menus ...) hold for its name.

  public_ids.py RES_COPY AAR_RES_DIRS(path-separated) SRC_DIR

Only names that some res folder defines are pinned (aapt refuses a public name it can't find); each pinned
id gets an <item type="id"> too, since an id made only by "@+id/" in a layout doesn't count as defined.
"""
import os, re, sys

# anim (0x01 in the given classes) can't be pinned: aapt 1 gives type 1 to attr ("First type is not attr!")
TYPES = {0x03: 'array', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'id',
         0x0e: 'menu', 0x11: 'raw', 0x12: 'string', 0x13: 'style', 0x15: 'xml'}
VALUE = r'(0x7f[0-9a-fA-F]{6}|21[0-9]{8})'
FIELD = re.compile(r'\bint\s+(\w+)\s*=\s*' + VALUE + r'\s*;')
ASSIGN = re.compile(r'^\s+(\w+)\s*=\s*' + VALUE + r'\s*;', re.M)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'style': 'style',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array'}
ELEMENT = re.compile(r'<(item|string-array|integer-array|string|color|dimen|bool|style|array)\b([^>]*)>')


def given_constants(src):
    given = {}
    for top, _, files in os.walk(src):
        for f in files:
            if not f.endswith('.java'):
                continue
            text = open(os.path.join(top, f), encoding='utf-8', errors='replace').read()
            for name, value in FIELD.findall(text) + ASSIGN.findall(text):
                value = int(value, 0)
                kind = TYPES.get((value >> 16) & 0xff)
                if kind:
                    given[(kind, name)] = value
    return given


def defined(res_dirs):
    names, declared_ids = {}, set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                text = open(path, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
                if kind != 'values':
                    names[(kind, f.split('.')[0])] = f.split('.')[0]
                # ids: "@+id/" anywhere, and each enum or flag value of an attr
                for name in re.findall(r'"@\+id/(\w+)"', text) + re.findall(r'<(?:enum|flag)\s+name="(\w+)"', text):
                    names[('id', name)] = name
                if kind != 'values':
                    continue
                for tag, attrs in ELEMENT.findall(text):
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    kind_of = re.search(r'\btype="([^"]+)"', attrs)
                    if not name or (tag == 'item' and not kind_of):
                        continue
                    kind_of = kind_of.group(1) if tag == 'item' else VALUE_TAGS[tag]
                    names[(kind_of, name.group(1).replace('.', '_'))] = name.group(1)
                    if kind_of == 'id' and res == res_dirs[0]:
                        declared_ids.add(name.group(1))
    return names, declared_ids


def main(res_copy, aar_dirs, src):
    given = given_constants(src)
    names, declared_ids = defined([res_copy] + [d for d in aar_dirs.split(os.pathsep) if d])
    rows, ids = [], []
    for (kind, key), name in sorted(names.items()):
        if (kind, key) in given:
            rows.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, given[(kind, key)]))
            if kind == 'id' and name not in declared_ids:
                ids.append('  <item type="id" name="%s"/>' % name)
    os.makedirs(os.path.join(res_copy, 'values'), exist_ok=True)
    with open(os.path.join(res_copy, 'values', 'public.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(rows + ids) + '\n</resources>\n')
    print('public_ids: %d names pinned' % len(rows))


if __name__ == '__main__':
    main(*sys.argv[1:4])
